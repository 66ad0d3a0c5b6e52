/*
 * Tests the home screen after openHome has stored three providers through the add-accounts screen.
 * Cells are read with findViewHolderForAdapterPosition, which needs the RecyclerView laid out, as
 * setup does. The search test types into search_input and watches the adapter count and the empty
 * view. The back tests reach the exit bottom sheet through Robolectric's latest dialog. One test
 * sets AdConfig.exitDialogAdShow to "no"; the other leaves it, and there the sheet holds a filled
 * native ad.
 */
package com.welmevan.login.emailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EAddItem_Activity;
import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EWebview_Activity;
import com.welmevan.login.emailapp.Droppnuee_AddsData.DroppnueeOpenads.PotMail_EAppOpen_ManagerNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** Stores Gmail, Yahoo Mail and Outlook/Hotmail through the add-accounts screen, then opens home. */
    static Activity openHome() {
        // Only the side effect is wanted: setting up the add-accounts screen stores its providers,
        // and the home screen built next reads them.
        Robolectric.buildActivity(PotMail_EAddItem_Activity.class).setup();
        return Robolectric.buildActivity(PotMail_EMainActivity.class).setup().get();
    }

    private static View cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound view, so this
        // throws for a cell that is not laid out.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeShowsTheStoredProvidersAndATapOpensTheirSite() {
        Activity home = openHome();
        RecyclerView grid = home.findViewById(R.id.recyclerView);

        assertEquals(3, grid.getAdapter().getItemCount());
        String[] names = {"Gmail", "Yahoo Mail", "Outlook/Hotmail"};
        int[] icons = {R.drawable.gmailnwe, R.drawable.yahoonew, R.drawable.hotmoutlook};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) cell(grid, i).findViewById(R.id.siteName)).getText().toString());
            ImageView icon = cell(grid, i).findViewById(R.id.siteIcon);
            // getCreatedFromResId gives the drawable resource the icon was loaded from, so this
            // checks which resource was used, not the pixels.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // With no Play Store the update check fails quietly: no update flow starts.
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        // Position 1 is the second provider; its name and URL must reach PotMail_EWebview_Activity
        // as the sideName and url extras.
        cell(grid, 1).performClick();
        Intent site = shadowOf(home).getNextStartedActivity();
        assertEquals(PotMail_EWebview_Activity.class.getName(), site.getComponent().getClassName());
        assertEquals("Yahoo Mail", site.getStringExtra("sideName"));
        assertEquals("https://mail.yahoo.com", site.getStringExtra("url"));
    }

    @Test
    public void theSearchNarrowsTheGridAndShowsTheEmptyViewWhenNothingMatches() {
        Activity home = openHome();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        EditText search = home.findViewById(R.id.search_input);

        // Matching ignores case: "OUT" matches only the third provider's name, so one cell remains
        // and the empty view stays hidden.
        search.setText("OUT");
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.emptyView).getVisibility());
        search.setText("nothing like it");
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyView).getVisibility());
        // After searchBtn the adapter again holds all three rows, even though the text typed last
        // matched nothing.
        home.findViewById(R.id.searchBtn).performClick();
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void backShowsTheExitSheetAndStayClosesIt() {
        // Set before openHome so the sheet built on back reads "no" and shows no ad.
        AdConfig.exitDialogAdShow = "no";
        Activity home = openHome();

        home.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        // Showing the sheet also sets the static skipAppOpenAd flag on the app-open ad manager.
        assertTrue(PotMail_EAppOpen_ManagerNew.skipAppOpenAd);
        assertFalse(home.isFinishing());

        sheet.findViewById(R.id.stay).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void withTheExitAdSwitchOnTheSheetHoldsTheNativeAd() {
        Activity home = openHome();

        home.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A hidden loading_text together with a shown, non-empty ad_headline means the native ad
        // arrived and filled the sheet.
        assertEquals(View.GONE, sheet.findViewById(R.id.loading_text).getVisibility());
        TextView headline = sheet.findViewById(R.id.ad_headline);
        assertTrue(headline.isShown());
        assertTrue(headline.getText().length() > 0);
    }
}
