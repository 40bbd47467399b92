/*
 * Stand-in for libGDX's SQLite extension, which no registry here serves: a small working
 * replacement over android.database.sqlite, with the running app (Gdx.app) as its Context.
 */
package com.badlogic.gdx.sql;

public class DatabaseFactory {
    public static Database getNewDatabase(String dbName, int dbVersion, String dbOnCreateQuery, String dbOnUpgradeQuery) {
        return new Database(dbName, dbVersion, dbOnCreateQuery, dbOnUpgradeQuery);
    }
}
