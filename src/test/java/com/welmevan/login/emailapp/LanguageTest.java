/*
 * Tests the language picker opened as if from the splash, which the email_isfromsplash extra
 * marks. The first test taps row i and expects only check i to be visible. The second follows Done
 * through the stored check_languagee flag and the finish to the add-accounts intent. It then
 * builds that screen from the intent to see the chosen locale applied. The third sets the static
 * PotMail_ESettings_Activity.languageChanged flag first, and Done then goes back home instead.
 */
package com.welmevan.login.emailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EAddItem_Activity;
import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_ESettings_Activity;
import com.welmevan.login.emailapp.LIPON_Snap_Player_Language.PILOUD__LanguageSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * Same order as ROWS: index i of both arrays is the same language, so a new language must be
     * added to both at the same index.
     */
    private static final int[] CHECKS = {R.id.englishCheck, R.id.hindiCheck, R.id.spanishCheck, R.id.frenchCheck,
            R.id.indonesianCheck, R.id.bengaliCheck, R.id.chineseCheck, R.id.arabicCheck, R.id.germanCheck,
            R.id.japaneseCheck, R.id.portugueseCheck, R.id.russianCheck, R.id.urduCheck};
    private static final int[] ROWS = {R.id.englishRow, R.id.hindiRow, R.id.spanishRow, R.id.frenchRow,
            R.id.indonesianRow, R.id.bengaliRow, R.id.chineseRow, R.id.arabicRow, R.id.germanRow,
            R.id.japaneseRow, R.id.portugueseRow, R.id.russianRow, R.id.urduRow};

    private static Activity open() {
        Intent intent = new Intent().putExtra("email_isfromsplash", true);
        return Robolectric.buildActivity(PILOUD__LanguageSelectActivity.class, intent).setup().get();
    }

    @Test
    public void aTapOnARowShowsOnlyItsCheck() {
        Activity screen = open();
        // Rows are tapped in turn on one screen, so each tap must also hide the check left by the
        // tap before it.
        for (int row = 0; row < ROWS.length; row++) {
            screen.findViewById(ROWS[row]).performClick();
            for (int check = 0; check < CHECKS.length; check++) {
                assertEquals("row " + row + ", check " + check, check == row ? View.VISIBLE : View.GONE,
                        screen.findViewById(CHECKS[check]).getVisibility());
            }
        }
    }

    @Test
    public void doneStoresTheChoiceAndTheNextScreenSpeaksTheChosenLanguage() {
        Activity screen = open();
        screen.findViewById(R.id.frenchRow).performClick();
        screen.findViewById(R.id.done).performClick();

        assertTrue(AdConfig.getInstance().getBoolean(screen, "check_languagee"));
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PotMail_EAddItem_Activity.class.getName(), next.getComponent().getClassName());
        // The language code travels as the currentLang extra. The next screen's resource locale
        // and its French nextButton label then show it was applied, not just passed.
        assertEquals("fr", next.getStringExtra("currentLang"));
        Activity addAccounts = Robolectric.buildActivity(PotMail_EAddItem_Activity.class, next).setup().get();
        assertEquals("fr", addAccounts.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Suivant", ((TextView) addAccounts.findViewById(R.id.nextButton)).getText().toString());
    }

    @Test
    public void doneAfterSettingsReturnsHome() {
        // Set before open, so the picker reads it; SettingsTest shows that tapping the language
        // row sets this same flag.
        PotMail_ESettings_Activity.languageChanged = true;
        Activity screen = open();
        screen.findViewById(R.id.done).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PotMail_EMainActivity.class.getName(), next.getComponent().getClassName());
        // getFlags must equal exactly FLAG_ACTIVITY_CLEAR_TOP, so adding any other flag to this
        // intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }
}
