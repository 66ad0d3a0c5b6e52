/*
 * Wraps a one-table SQLite database: add inserts a provider once, remove deletes it, isSelected
 * tests for a row, and getAllItems lists the rows in insertion order. The provider column is
 * UNIQUE and inserts ignore conflicts, so repeated selection reports leave a single row holding
 * the first url. The stored name is copied from PotMail_EAddItem_Activity.mailProviders at the
 * time of the add.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EAddItem_Activity;

import java.util.ArrayList;

import model.ItemModel;

/**
 * The selected providers, one row each, kept in SQLite in the order they were added.
 */
public class ItemStore extends SQLiteOpenHelper {

    public ItemStore(Context context) {
        super(context, "items.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps _id values from being reused, so a provider that is removed and
        // added again moves to the end of getAllItems.
        db.execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY AUTOINCREMENT, provider TEXT UNIQUE, name TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores provider (its id) with email (its url); the name comes from the add-accounts list.
     * A provider already stored keeps its first row.
     */
    public void add(String provider, String email) {
        ContentValues values = new ContentValues();
        values.put("provider", provider);
        // The provider id must parse as an index into mailProviders; for example, "2" takes the
        // name at index 2. Any other string throws before the insert.
        values.put("name", PotMail_EAddItem_Activity.mailProviders.get(Integer.parseInt(provider)).getName());
        values.put("url", email);
        getWritableDatabase().insertWithOnConflict("items", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void remove(String provider) {
        getWritableDatabase().delete("items", "provider = ?", new String[]{provider});
    }

    public boolean isSelected(String provider) {
        try (Cursor cursor = getReadableDatabase().query("items", new String[]{"_id"}, "provider = ?",
                new String[]{provider}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public ArrayList<ItemModel> getAllItems() {
        ArrayList<ItemModel> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("items", new String[]{"provider", "name", "url"},
                null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                items.add(new ItemModel(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return items;
    }
}
