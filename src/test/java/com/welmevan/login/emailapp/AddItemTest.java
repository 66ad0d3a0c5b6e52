/*
 * Drives the add-accounts screen under Robolectric. One test filters the provider grid through the
 * search box and checks the empty state. The other taps cells and checks ItemStore, the toast and
 * the next screen. Each test reads the store through a fresh ItemStore built on the screen's
 * context, so it sees the rows the taps wrote.
 */
package com.welmevan.login.emailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EAddItem_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import storage.ItemStore;

@RunWith(RobolectricTestRunner.class)
public class AddItemTest {

    private static void tap(RecyclerView grid, int position) {
        // Clicks a cell that must already be laid out, or the lookup gives null. It then runs the
        // main looper for a second so work posted by the tap finishes before the asserts.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theSearchNarrowsTheProvidersAndOneThatMatchesNothingShowsTheEmptyState() {
        Activity screen = Robolectric.buildActivity(PotMail_EAddItem_Activity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.providerList);
        EditText search = screen.findViewById(R.id.searchInput);
        // All 26 providers are listed before any search.
        assertEquals(26, grid.getAdapter().getItemCount());

        search.setText("ZO");
        // Two providers match "ZO", and the empty state stays hidden while any remain.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.emptyStateLayout).getVisibility());

        search.setText("nothing like it");
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyStateLayout).getVisibility());

        screen.findViewById(R.id.clearButton).performClick();
        assertEquals(26, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.emptyStateLayout).getVisibility());
    }

    @Test
    public void tapsStoreAndRemoveProvidersAndNextNeedsOne() {
        Activity screen = Robolectric.buildActivity(PotMail_EAddItem_Activity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.providerList);
        ItemStore store = new ItemStore(screen);
        // Gmail, Yahoo Mail and Outlook/Hotmail start selected, and are stored when shown.
        assertEquals(3, store.getAllItems().size());
        // Positions 0, 1 and 5 hold the three starting selections, so tapping each one deselects
        // it and removes its row, leaving the store empty.
        for (int position : new int[]{0, 1, 5}) {
            tap(grid, position);
        }
        assertEquals(0, store.getAllItems().size());

        // With nothing stored, next shows a toast and starts no screen.
        screen.findViewById(R.id.nextButton).performClick();
        assertEquals("Select at least one email !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Selecting position 2 stores id "2" with the name copied from the provider list, shows
        // its check, and lets next open the home screen.
        tap(grid, 2);
        assertTrue(store.isSelected("2"));
        assertEquals("Fastmail", store.getAllItems().get(0).getName());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.providerCheck).getVisibility());
        screen.findViewById(R.id.nextButton).performClick();
        assertEquals(PotMail_EMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A second tap on the same cell deselects it and deletes its row.
        tap(grid, 2);
        assertFalse(store.isSelected("2"));
    }
}
