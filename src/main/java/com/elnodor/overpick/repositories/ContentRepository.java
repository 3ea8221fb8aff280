/*
 * Turns request objects into Android ContentResolver calls against two content URIs, one for
 * heroes and one for game modes. Each method reads a pair of enums from its request and picks a
 * branch with a switch. Any pair it does not handle becomes a DataLoadException, and a null cursor
 * or a -1 delete count from the resolver becomes a DataFormatException. Inserts write one row and
 * then read it back, queries return rows whose name contains a search text, and deletes clear a
 * whole table. The only state is the Context used to reach the resolver.
 */
package com.elnodor.overpick.repositories;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.elnodor.overpick.contract.ContributionContract;
import com.elnodor.overpick.contract.DataSourceContract;
import com.elnodor.overpick.contract.QueryContract;
import com.elnodor.overpick.contract.StatsContract;
import com.elnodor.overpick.exceptions.DataFormatException;
import com.elnodor.overpick.exceptions.DataLoadException;
import com.elnodor.overpick.database.GamemodeContract;
import com.elnodor.overpick.database.HeroContract;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.enums.Count;
import com.elnodor.overpick.enums.EntryKind;
import com.elnodor.overpick.enums.ListKind;
import com.elnodor.overpick.enums.Role;
import com.elnodor.overpick.enums.RoleFilter;
import com.elnodor.overpick.enums.Scope;
import com.elnodor.overpick.enums.TargetKind;

import java.util.Objects;

public class ContentRepository implements QueryContract {

    /**
     * Used only to obtain the ContentResolver; no resolver or cursor is cached between calls.
     */
    private final Context context;

    public ContentRepository(final Context context) {
        this.context = context;
    }

    /**
     * Accepts only HERO or MAP with Count.ONE, and the request value must then be a Hero or
     * GameMode, or the cast throws ClassCastException. It returns a cursor over the json column of
     * the row just written. The cursor is not closed here, so closing it falls to the caller.
     */
    @Override
    public Cursor insert(StatsContract request) throws DataLoadException, DataFormatException {
        EntryKind type = request.getEntryKind();
        Count operation = request.getCount();
        Object data = request.getValue();
        Cursor _result;
        Uri uri;
        ContentValues values;
        switch (type) {
            // A default placed first still matches only values no case names, so it does not
            // shadow HERO or MAP. A null entry kind makes the enum switch throw
            // NullPointerException before any branch runs.
            default: throw new DataLoadException();
            case HERO: if (operation == Count.ONE) {

                Hero hero = (Hero) data;
                values = new ContentValues();
                values.put("name", hero.getName());
                values.put("role", hero.getRole());
                // Name and role are stored as their own columns beside the full JSON so that query
                // can filter on them without parsing the JSON.
                values.put("json", hero.toJson());
                // The resolver returns the new row's URI, or null if nothing was inserted. A null
                // is turned into a NullPointerException by requireNonNull below, not into a
                // DataFormatException.
                uri = context.getContentResolver().insert(HeroContract.getContentUri(), values);
                String[] projection = {"json"};
                // Reads back through the URI the provider returned, so only the inserted row's
                // json is selected.
                _result = context.getContentResolver().query(Objects.requireNonNull(uri), projection, null,
                        null, null);
                if (_result == null) {
                    throw new DataFormatException();
                }
                return _result;
            } else throw new DataLoadException();
            // Mirrors the HERO branch, but stores the game mode's type instead of a role and
            // targets the game-mode URI.
            case MAP: if (operation == Count.ONE) {

                GameMode gameMode = (GameMode) data;
                values = new ContentValues();
                values.put("name", gameMode.getName());
                values.put("type", gameMode.getType());
                values.put("json", gameMode.toJson());
                uri = context.getContentResolver().insert(GamemodeContract.getContentUri(), values);
                String[] projection = {"json"};
                _result = context.getContentResolver().query(Objects.requireNonNull(uri), projection, null,
                        null, null);
                if (_result == null) {
                    throw new DataFormatException();
                }
                return _result;
            } else throw new DataLoadException();
        }
    }

    /**
     * ListKind picks the table and RoleFilter picks the role condition. The search text is wrapped
     * in % signs for a substring match: "an" becomes "%an%" and matches any name containing "an".
     * A null query is concatenated as the text "null". A % or _ in the query keeps its LIKE
     * wildcard meaning.
     */
    @Override
    public Cursor query(ContributionContract request) throws DataLoadException, DataFormatException {
        ListKind type = request.getListKind();
        RoleFilter operation = request.getRoleFilter();
        String data = request.getQuery();
        Uri uri;
        Cursor _result;
        switch (type) {
            default: throw new DataLoadException();
            // Every inner case returns or throws, so control never falls through from HERO into
            // the MAP case.
            case HERO: switch (operation) {
                        default: throw new DataLoadException();
                        // The role argument is Role.OFFENSE.name(), so only rows whose role column
                        // holds exactly that text match. The two cases below differ only in the
                        // Role constant they pass.
                        case ROLE_OFFENSE:
                            uri = HeroContract.getContentUri();
                            _result = context.getContentResolver().query(
                                    uri,
                                    new String[] {"json"},
                                    "role = ? AND name LIKE ?",
                                    new String[] {Role.OFFENSE.name(), "%" + data + "%"},
                                    null);
                            if (_result == null) {
                                throw new DataFormatException();
                            }
                            return _result;
                        case ROLE_TANK:
                            uri = HeroContract.getContentUri();
                            _result = context.getContentResolver().query(
                                    uri,
                                    new String[] {"json"},
                                    "role = ? AND name LIKE ?",
                                    new String[] {Role.TANK.name(), "%" + data + "%"},
                                    null);
                            if (_result == null) {
                                throw new DataFormatException();
                            }
                            return _result;
                        case ROLE_SUPPORT:
                            uri = HeroContract.getContentUri();
                            _result = context.getContentResolver().query(
                                    uri,
                                    new String[] {"json"},
                                    "role = ? AND name LIKE ?",
                                    new String[] {Role.SUPPORT.name(), "%" + data + "%"},
                                    null);
                            if (_result == null) {
                                throw new DataFormatException();
                            }
                            return _result;
                        // ALL drops the role condition and filters on name alone.
                        case ALL:
                            uri = HeroContract.getContentUri();
                            _result = context.getContentResolver().query(
                                    uri,
                                    new String[] {"json"},
                                    "name LIKE ?",
                                    new String[] {"%" + data + "%"},
                                    null);
                            if (_result == null) {
                                throw new DataFormatException();
                            }
                            return _result;
                    }
            // Game modes have no role column in this query, so only RoleFilter.ALL is accepted.
            case MAP: if (operation == RoleFilter.ALL) {

                _result = context.getContentResolver().query(GamemodeContract.getContentUri(),
                        new String[] {"json"},
                        "name LIKE ?",
                        new String[] {"%" + data + "%"},
                        null);
                if (_result == null) {
                    throw new DataFormatException();
                }
                return _result;
            } else throw new DataLoadException();
        }
    }

    /**
     * Only Scope.ALL is accepted, and it removes every row of the chosen table. An unknown target
     * kind returns quietly rather than throwing, unlike insert and query.
     */
    @Override
    public void delete(DataSourceContract request) throws DataLoadException, DataFormatException {
        TargetKind type = request.getTargetKind();
        Scope operation = request.getScope();
        switch (type) {
            default: return;
            case HERO: if (operation == Scope.ALL) {

                // A null selection with null arguments deletes the whole table. A -1 count is
                // reported as DataFormatException.
                if(context.getContentResolver().delete(HeroContract.getContentUri(),
                        null, null) == -1) {
                    throw new DataFormatException();
                }
            } else throw new DataLoadException();
            // Without this break the HERO branch would fall into the MAP case and delete game
            // modes as well.
            break;
            case MAP: if (operation == Scope.ALL) {

                if(context.getContentResolver().delete(GamemodeContract.getContentUri(),
                        null, null) == -1) {
                    throw new DataFormatException();
                }
            } else throw new DataLoadException();
        }
    }
}
