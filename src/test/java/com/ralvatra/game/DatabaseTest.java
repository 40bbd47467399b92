/*
 * Starts the app under Robolectric, sells 5 of resource 0 through the game's shop event, then
 * opens comments.db read-only and checks both resource tables and the single row the sale wrote.
 */
package com.ralvatra.game;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AndroidHost;

/** The start makes comments.db; selling resources adds a buy_resources row. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    @Test
    public void theStartMakesTheTablesAndASaleAddsABuyRow() {
        AndroidHost host = AndroidHost.start();
        host.game.GameEvents.SHOP_sellResources(0, 5);

        String path = RuntimeEnvironment.getApplication().getDatabasePath("comments.db").getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        // The pattern matches any table ending in _resources, and ordering by name puts
        // buy_resources before sell_resources, so the two moveToNext calls read them in that
        // order.
        try (Cursor tables = db.rawQuery("select name from sqlite_master where type = ? and name like ? order by name",
                new String[]{"table", "%_resources"})) {
            tables.moveToNext();
            assertEquals("buy_resources", tables.getString(0));
            tables.moveToNext();
            assertEquals("sell_resources", tables.getString(0));
        }
        try (Cursor rows = db.rawQuery("select count from buy_resources", null)) {
            // One row holding 5 shows the sale wrote exactly one buy row with the sold amount.
            assertEquals(1, rows.getCount());
            rows.moveToNext();
            assertEquals(5, rows.getInt(0));
        }
        db.close();
    }
}
