// Stand-in for Firebase Remote Config (not served here): the "server" is a key=value file
// (java.util.Properties format) named by the system property remoteconfig.file.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private Properties active = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Settings are ignored here; the SDK applies them.
        return Tasks.forResult(null);
    }

    /**
     * Reads the server file and activates its values. The task gives true when the active values
     * changed and false when they were the same; it fails, as offline, when the property is unset
     * or the file cannot be read.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        String path = System.getProperty("remoteconfig.file");
        if (path == null || path.isEmpty()) {
            return Tasks.forException(new IOException("No server: system property remoteconfig.file is not set"));
        }
        Properties fetched = new Properties();
        // Reads on the calling thread, whereas the SDK fetches in the background.
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            fetched.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    /** Gives "" for a key that is not set. */
    public synchronized String getString(String key) {
        return active.getProperty(key, "");
    }
}
