/*
 * Serves the gamemodes table through a content provider. A static UriMatcher maps the whole-table
 * path, a numeric path and a text path to codes. query and delete turn the last path segment into
 * a rowid or name filter, while insert accepts only the whole-table path and replaces rows that
 * clash on the name key. The database helper is made in onCreate, which the platform runs before
 * the other methods; update always reports 0 rows.
 */
package com.elnodor.overpick.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GamemodeProvider extends ContentProvider {

    private DatabaseHelper dbHelper;

    private static final UriMatcher uriMatcher;

    private static final int GAMEMODES_ALL = 201;
    private static final int GAMEMODES_NAME = 211;
    private static final int GAMEMODES_ID = 212;

    static {

        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.elnodor.overpick.gamemodes",
                GamemodeContract.GAMEMODES_TABLE_NAME,
                GAMEMODES_ALL
        );
        // Added before the text pattern so a path such as gamemodes/3 gets the id code; UriMatcher
        // takes the first child that matches, and * would also accept digits.
        uriMatcher.addURI("com.elnodor.overpick.gamemodes",
                GamemodeContract.ID_PATTERN, GAMEMODES_ID
        );
        uriMatcher.addURI("com.elnodor.overpick.gamemodes",
                GamemodeContract.NAME_PATTERN, GAMEMODES_NAME
        );

    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder){

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        switch(uriMatcher.match(uri)){

            case GAMEMODES_ALL:
                // NOOP
                break;

            case GAMEMODES_NAME:
                // The caller's selection and arguments are overwritten, so for these paths only
                // the URI decides which rows come back.
                selection = "name = ?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                break;

            case GAMEMODES_ID:
                // rowid is SQLite's implicit row key, the same number insert returns and appends
                // to its result URI.
                selection = "rowid = ?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                break;

            default:
                // Unknown URI pattern.
                return null;

        }

        return db.query(GamemodeContract.GAMEMODES_TABLE_NAME, projection, selection,
                selectionArgs, null, null, sortOrder
        );

    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri){
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values){

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // With CONFLICT_REPLACE, inserting an existing name deletes the old row and adds the new
        // one; on failure the call returns -1, which is appended to the URI as is.
        if(uriMatcher.match(uri) == GAMEMODES_ALL){

            long id = db.insertWithOnConflict(GamemodeContract.GAMEMODES_TABLE_NAME,
                    null, values, SQLiteDatabase.CONFLICT_REPLACE
            );

            return ContentUris.withAppendedId(uri, id);

        }else{
            return null;
        }

    }

    @Override
    public boolean onCreate(){
        // Only the helper is built here; the database file itself opens on the first
        // getReadableDatabase or getWritableDatabase call.
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs){
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs){

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rowsDeleted;

        switch(uriMatcher.match(uri)){

            case GAMEMODES_ALL:
                // The whole-table path uses the caller's own filter, and a null selection deletes
                // every row.
                rowsDeleted = db.delete(GamemodeContract.GAMEMODES_TABLE_NAME, selection, selectionArgs);
                break;

            case GAMEMODES_NAME:
                rowsDeleted = db.delete(GamemodeContract.GAMEMODES_TABLE_NAME, "name=?",
                        new String[]{uri.getLastPathSegment()}
                );
                break;

            case GAMEMODES_ID:
                // parseId reads the trailing number, so gamemodes/3 deletes the row with rowid 3.
                rowsDeleted = db.delete(GamemodeContract.GAMEMODES_TABLE_NAME, "rowid=?",
                        new String[]{String.valueOf(ContentUris.parseId(uri))}
                );
                break;

            default:
                // Unmatched URIs delete nothing and report 0.
                rowsDeleted = 0;

        }

        return rowsDeleted;

    }
}
