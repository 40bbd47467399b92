/*
 * Stand-in for libGDX's SQLite extension, which no registry here serves: the failure of a
 * database call.
 */
package com.badlogic.gdx.sql;

public class SQLiteGdxException extends Exception {
    public SQLiteGdxException(Throwable cause) {
        super(cause);
    }
}
