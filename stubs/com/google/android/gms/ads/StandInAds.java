// Stand-in for the Google Mobile Ads SDK (not served here): the rules shared by every ad of the
// stand-in, a load result posted on the main looper and a full-screen ad shown as a plain Dialog.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class StandInAds {
    private StandInAds() {
    }

    /**
     * Posts the result of a load on the main looper: a null or empty ad unit id fails, any other
     * id succeeds. Callers read their listeners only when the post runs.
     */
    public static void deliverLoad(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onFailed.accept(new LoadAdError(1, "Invalid request: the ad unit id is empty"));
            } else {
                onLoaded.run();
            }
        });
    }

    /** Shows a full-screen ad: a Dialog with the text "Ad" and a "Close" button. */
    public static void showFullScreen(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);

        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextSize(32);
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        layout.addView(label);

        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextSize(18);
        close.setTextColor(Color.BLUE);
        close.setGravity(Gravity.CENTER);
        close.setPadding(48, 48, 48, 48);
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);

        dialog.setContentView(layout);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
