package com.elnodor.overpick.database;

import android.net.Uri;

public final class GamemodeContract {

    protected static final String GAMEMODES_TABLE_NAME = "gamemodes";
    /**
     * The star matches any one segment and the hash only digits. GamemodeProvider adds the id
     * pattern first to settle all-digit segments.
     */
    public static final String NAME_PATTERN = String.format("%s/*", GAMEMODES_TABLE_NAME);
    public static final String ID_PATTERN = String.format("%s/#", GAMEMODES_TABLE_NAME);

    // Access the gamemodes table inside the db through content provider.
    // Using the path content://com.elnodor.overpick.gamemodes/gamemodes we will have every gamemode.
    // content://com.elnodor.overpick.gamemodes/gamemodes/{id} will return the gamemode with that id.
    public static Uri getContentUri(){
        // The authority must equal the one GamemodeProvider registers, or every call through this
        // URI fails to match.
        return Uri.withAppendedPath(Uri.parse("content://com.elnodor.overpick.gamemodes"),
                String.format("%s", GAMEMODES_TABLE_NAME));
    }

}
