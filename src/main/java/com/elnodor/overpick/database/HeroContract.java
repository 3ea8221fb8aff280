package com.elnodor.overpick.database;

import android.net.Uri;

public final class HeroContract{

    protected static final String HEROES_TABLE_NAME = "heroes";
    /**
     * Uses three segments, so it stays apart from the two-segment id and name patterns.
     */
    public static final String ROLE_PATTERN = String.format("%s/role/*", HEROES_TABLE_NAME);
    public static final String NAME_PATTERN = String.format("%s/*", HEROES_TABLE_NAME);
    public static final String ID_PATTERN = String.format("%s/#", HEROES_TABLE_NAME);

    // Access the heroes table inside the db through content provider.
    // Using the path content://com.elnodor.overpick.heroes/heroes we will have every hero.
    // content://com.elnodor.overpick.heroes/heroes/{id} will return the hero with that id.
    // content://com.elnodor.overpick.heroes/heroes/role/{role} will return the heroes with that role.
    public static Uri getContentUri(){
        // The authority must equal the one HeroProvider registers, or every call through this URI
        // fails to match.
        return Uri.withAppendedPath(Uri.parse("content://com.elnodor.overpick.heroes"),
                String.format("%s", HEROES_TABLE_NAME));
    }

}
