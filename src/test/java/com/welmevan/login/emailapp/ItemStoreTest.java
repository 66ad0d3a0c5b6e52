/*
 * Builds the add-accounts screen, whose setup already stores three providers, then edits them
 * through ItemStore. Re-adding id "0" with another URL keeps its first URL and its place. Removing
 * id "1" twice drops it once without error. The new id "3" goes to the end, under a name the store
 * supplies, since add passed only an id and a URL.
 */
package com.welmevan.login.emailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EAddItem_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import model.ItemModel;
import storage.ItemStore;

@RunWith(RobolectricTestRunner.class)
public class ItemStoreTest {

    @Test
    public void keepsOneRowPerProviderInTheOrderAdded() {
        Activity screen = Robolectric.buildActivity(PotMail_EAddItem_Activity.class).setup().get();
        ItemStore store = new ItemStore(screen);

        store.add("0", "https://elsewhere.example");
        store.add("3", "https://www.one.com/en/");
        store.remove("1");
        store.remove("1");

        ArrayList<ItemModel> items = store.getAllItems();
        // Three rows: the three stored at setup, less id "1", plus id "3" at the end.
        assertEquals(3, items.size());
        assertEquals("https://mail.google.com", items.get(0).getUrl());
        assertEquals("Outlook/Hotmail", items.get(1).getName());
        assertEquals("One Mail", items.get(2).getName());
        assertEquals("3", items.get(2).getId());
        assertFalse(store.isSelected("1"));
    }
}
