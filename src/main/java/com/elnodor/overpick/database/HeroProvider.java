/*
 * Serves the heroes table through a content provider. A static UriMatcher maps four paths to
 * codes: the whole table, a role filter, a numeric id and a text name. query rewrites the
 * selection from the last path segment, insert accepts only the whole-table path with
 * replace-on-conflict, and delete filters by name or rowid or passes the caller's filter through.
 * The shared database helper is created in onCreate before any other call; getType returns null
 * and update always reports 0 rows.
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

public class HeroProvider extends ContentProvider {

    private DatabaseHelper dbHelper;

    private static final UriMatcher uriMatcher;

    private static final int HEROES_ALL = 101;
    private static final int HEROES_NAME = 111;
    private static final int HEROES_ID = 112;
    private static final int HEROES_ROLE = 102;


    static {

        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The role path has three segments, so the two-segment id and name patterns never match
        // it; heroes/role/x selects rows whose role column equals x.
        uriMatcher.addURI("com.elnodor.overpick.heroes",
                HeroContract.ROLE_PATTERN, HEROES_ROLE
        );
        uriMatcher.addURI("com.elnodor.overpick.heroes", HeroContract.HEROES_TABLE_NAME,
                HEROES_ALL
        );
        // Registered before the text pattern so an all-digit segment resolves to the id code
        // rather than a name.
        uriMatcher.addURI("com.elnodor.overpick.heroes", HeroContract.ID_PATTERN,
                HEROES_ID
        );
        uriMatcher.addURI("com.elnodor.overpick.heroes", HeroContract.NAME_PATTERN,
                HEROES_NAME
        );

    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {

        // Opened before the URI is checked, so even an unmatched URI opens the database.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        switch (uriMatcher.match(uri)){

            case HEROES_ROLE:
                selection = "role = ?";
                // Any selection passed in is discarded here, so role filtering cannot be combined
                // with a caller's own conditions.
                selectionArgs = new String[]{uri.getLastPathSegment()};
                break;

            case HEROES_ALL:
                // NOOP
                break;

            case HEROES_NAME:
                selection = "name = ?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                break;

            case HEROES_ID:
                selection = "rowid = ?";
                // The segment stays a string; SQLite compares it with the integer rowid after
                // numeric conversion, so heroes/7 returns the row with rowid 7.
                selectionArgs = new String[]{uri.getLastPathSegment()};
                break;

            default:
                // Unknown URI pattern.
                return null;

        }
        return db.query(HeroContract.HEROES_TABLE_NAME, projection, selection,
                selectionArgs, null, null, sortOrder
        );
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // CONFLICT_REPLACE fires on the name key and also on the UNIQUE json column, so a new row
        // with a different name but identical json removes the older row.
        if(uriMatcher.match(uri) == HEROES_ALL) {

            long id = db.insertWithOnConflict(HeroContract.HEROES_TABLE_NAME, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE
            );

            return ContentUris.withAppendedId(uri, id);

        }else return null;

    }

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rowsDeleted;

        switch(uriMatcher.match(uri)){

            case HEROES_ALL:
                // A null selection deletes every hero.
                rowsDeleted = db.delete(
                        HeroContract.HEROES_TABLE_NAME,
                        selection, selectionArgs
                );
                break;

            case HEROES_NAME:
                rowsDeleted = db.delete(
                        HeroContract.HEROES_TABLE_NAME,
                        "name=?",
                        new String[]{uri.getLastPathSegment()}
                );
                break;

            case HEROES_ID:
                // parseId turns the last segment into a long, so heroes/12 deletes rowid 12.
                rowsDeleted = db.delete(
                        HeroContract.HEROES_TABLE_NAME,
                        "rowid=?",
                        new String[]{String.valueOf(ContentUris.parseId(uri))}
                );
                break;

            default:
                // Unknown paths change nothing and report 0 rows.
                rowsDeleted = 0;

        }

        return rowsDeleted;

    }
}
