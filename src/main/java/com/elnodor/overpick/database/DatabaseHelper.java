/*
 * Opens the SQLite file shared by both content providers and creates its two tables, heroes and
 * gamemodes. Any version change, up or down, drops both tables and recreates them empty, so all
 * stored rows are discarded.
 */
package com.elnodor.overpick.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Changing this number makes the next open run onUpgrade or onDowngrade, wiping both tables.
     */
    private static final int DB_VERSION = 29;

    public DatabaseHelper(@Nullable Context context) {
        super(context, "Overpick.db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropTables(db);
        onCreate(db);
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS heroes(name TEXT PRIMARY KEY," +
                "role TEXT,json TEXT UNIQUE)");
        db.execSQL("CREATE TABLE IF NOT EXISTS gamemodes(name TEXT PRIMARY" +
                " KEY,type TEXT,json TEXT)");
    }

    private void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS heroes");
        db.execSQL("DROP TABLE IF EXISTS gamemodes");
    }

}
