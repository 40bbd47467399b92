/*
 * Stand-in for libGDX's SQLite extension, which no registry here serves: the rows a query
 * returned, held in Android's cursor.
 */
package com.badlogic.gdx.sql;

import android.database.Cursor;

public class DatabaseCursor {
    private final Cursor cursor;

    DatabaseCursor(Cursor cursor) {
        this.cursor = cursor;
    }
}
