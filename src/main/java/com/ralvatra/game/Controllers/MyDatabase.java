/*
 * Opens a local SQLite database through the gdx-sql extension and makes sure two tables with the
 * same columns exist, one for resources offered for sale and one for buy orders. After
 * construction, callers pass raw SQL strings to exec for changes and to read for queries. Every
 * SQLiteGdxException is printed and swallowed rather than thrown, so a failure shows up only as
 * missing data or a null cursor. close must be the last call, because it drops the handle.
 */
package com.ralvatra.game.Controllers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.DatabaseFactory;
import com.badlogic.gdx.sql.SQLiteGdxException;

public class MyDatabase{

        private static final String DATABASE_NAME = "comments.db";
        private static final int DATABASE_VERSION = 1;
        public static final String TABLE_RESSELL = "sell_resources";
        public static final String TABLE_RESBUY = "buy_resources";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_USER = "user";
        public static final String COLUMN_PRICE = "price";
        public static final String COLUMN_COUNT = "count";
        public static final String COLUMN_UNITPRICE = "unitprice";
        /**
         * Both create statements use "if not exists", so running them on every launch leaves
         * existing rows untouched.
         */
        private static final String DATABASE_CREATE = "create table if not exists "
                + TABLE_RESSELL + "(" + COLUMN_ID
                + " integer primary key autoincrement, " + COLUMN_NAME
                + " text not null, " + COLUMN_USER
                + " text not null, " + COLUMN_COUNT
                + " integer not null, " + COLUMN_PRICE
                + " real, " + COLUMN_UNITPRICE
                + " real);";
        private static final String DATABASE_CREATE2 = "create table if not exists "
                + TABLE_RESBUY + "(" + COLUMN_ID
                + " integer primary key autoincrement, " + COLUMN_NAME
                + " text not null, " + COLUMN_USER
                + " text not null, " + COLUMN_COUNT
                + " integer not null, " + COLUMN_PRICE
                + " real, " + COLUMN_UNITPRICE
                + " real);";
        Database dbHandler;

        public MyDatabase(){


            Gdx.app.log("DatabaseTest", "creation started" );
            // The first creation statement is also handed to the factory, and the upgrade
            // statement is null.
            dbHandler = DatabaseFactory.getNewDatabase(DATABASE_NAME,
                    DATABASE_VERSION, DATABASE_CREATE, null);

            dbHandler.setupDatabase();

            try {
                dbHandler.openOrCreateDatabase();
                // Running both statements here covers the buy table, which the factory call above
                // does not receive.
                dbHandler.execSQL(DATABASE_CREATE);
                dbHandler.execSQL(DATABASE_CREATE2);
            } catch (SQLiteGdxException e) {
                e.printStackTrace();
            }

            Gdx.app.log("DatabaseTest", "created successfully");
        }

        public void exec(String str){
            try {
                dbHandler.execSQL(str);
            } catch (SQLiteGdxException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns null when the query throws, so callers must check the cursor before moving
         * through it.
         */
        public DatabaseCursor read(String str){
            DatabaseCursor cursor = null;
            try {
                cursor = dbHandler.rawQuery(str);
            } catch (SQLiteGdxException e) {
                e.printStackTrace();
            }
            return cursor;
        }

        public void close(){
            try {
                dbHandler.closeDatabase();
            } catch (SQLiteGdxException e) {

                e.printStackTrace();
            }
            // After this, exec and read would throw a NullPointerException, so the object cannot
            // be reused.
            dbHandler = null;
            Gdx.app.log("DatabaseTest", "dispose");
        }
}
