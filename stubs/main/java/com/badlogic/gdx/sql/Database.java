/*
 * Stand-in for libGDX's SQLite extension, which no registry here serves: a small working
 * replacement over android.database.sqlite, with the running app (Gdx.app) as its Context.
 */
package com.badlogic.gdx.sql;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationBase;

/**
 * Wraps Android's SQLiteOpenHelper, with the running app as Context: setupDatabase must run before
 * openOrCreateDatabase, which must run before execSQL or rawQuery, and an SQLException from those
 * calls is rethrown as SQLiteGdxException.
 */
public class Database {
    private final String name;
    private final int version;
    private final String onCreateQuery;
    private final String onUpgradeQuery;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    Database(String name, int version, String onCreateQuery, String onUpgradeQuery) {
        this.name = name;
        this.version = version;
        this.onCreateQuery = onCreateQuery;
        this.onUpgradeQuery = onUpgradeQuery;
    }

    public void setupDatabase() {
        helper = new SQLiteOpenHelper(((AndroidApplicationBase) Gdx.app).getContext(), name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(onCreateQuery);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (onUpgradeQuery != null) db.execSQL(onUpgradeQuery);
            }
        };
    }

    public void openOrCreateDatabase() throws SQLiteGdxException {
        try {
            database = helper.getWritableDatabase();
        } catch (SQLException e) {
            throw new SQLiteGdxException(e);
        }
    }

    public void execSQL(String sql) throws SQLiteGdxException {
        try {
            database.execSQL(sql);
        } catch (SQLException e) {
            throw new SQLiteGdxException(e);
        }
    }

    public DatabaseCursor rawQuery(String sql) throws SQLiteGdxException {
        try {
            return new DatabaseCursor(database.rawQuery(sql, null));
        } catch (SQLException e) {
            throw new SQLiteGdxException(e);
        }
    }

    public void closeDatabase() throws SQLiteGdxException {
        try {
            helper.close();
            database = null;
        } catch (SQLException e) {
            throw new SQLiteGdxException(e);
        }
    }
}
