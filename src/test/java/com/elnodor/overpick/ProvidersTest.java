/*
 * Exercises the hero and game mode content providers through the application's ContentResolver,
 * relying on their manifest registration to route the URIs. Each test inserts rows built by row(),
 * then reads names back through names(), which queries only the name column sorted by name. The
 * tests pin down what each URI shape answers: the whole table, a name path, an id, and a role path
 * for heroes. They also pin down that a duplicate name replaces its row with a new id, that
 * unknown paths and inserts into an item URI give null, that update changes nothing, and what each
 * delete reports.
 */
package com.elnodor.overpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.elnodor.overpick.database.GamemodeContract;
import com.elnodor.overpick.database.HeroContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two content providers as the manifest registers them, through the app's content resolver.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static ContentValues row(String name, String kind, String kindValue, String json) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put(kind, kindValue);
        values.put("json", json);
        return values;
    }

    private List<String> names(Uri uri) {
        List<String> names = new ArrayList<>();
        // The cursor is closed by try-with-resources; the queries here never return null, since a
        // null cursor would fail on moveToNext.
        try (Cursor cursor = resolver.query(uri, new String[] {"name"}, null, null, "name")) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        return names;
    }

    @Test
    public void heroesAnswerByNameIdAndRole() {
        Uri heroes = HeroContract.getContentUri();
        Uri ana = resolver.insert(heroes, row("ana", "role", "SUPPORT", "{\"name\":\"ana\"}"));
        resolver.insert(heroes, row("dva", "role", "TANK", "{\"name\":\"dva\"}"));
        resolver.insert(heroes, row("zarya", "role", "TANK", "{\"name\":\"zarya\"}"));
        // The same name again replaces the row.
        Uri zarya = resolver.insert(heroes, row("zarya", "role", "TANK", "{\"name\":\"zarya\",\"v\":2}"));

        assertEquals(List.of("ana", "dva", "zarya"), names(heroes));
        assertEquals(List.of("dva"), names(Uri.withAppendedPath(heroes, "dva")));
        // The URI returned by insert is an id URI, and querying it answers with that one row.
        assertEquals(List.of("ana"), names(ana));
        assertEquals(List.of("dva", "zarya"), names(Uri.withAppendedPath(heroes, "role/TANK")));
        // The replacing insert's returned URI reads back the second JSON, so the whole row was
        // replaced.
        try (Cursor cursor = resolver.query(zarya, new String[] {"json"}, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("{\"name\":\"zarya\",\"v\":2}", cursor.getString(0));
        }
        // A path the provider does not match answers with null, as does an insert aimed at a
        // single-row URI.
        assertNull(resolver.query(Uri.parse("content://com.elnodor.overpick.heroes/other"), null, null, null, null));
        assertNull(resolver.insert(Uri.withAppendedPath(heroes, "dva"), row("x", "role", "TANK", "{}")));

        // Update reports 0 rows, and the role query shows the row keeps its old role.
        assertEquals(0, resolver.update(heroes, row("ana", "role", "TANK", "{}"), null, null));
        assertEquals(List.of("ana"), names(Uri.withAppendedPath(heroes, "role/SUPPORT")));
        assertEquals(1, resolver.delete(Uri.withAppendedPath(heroes, "dva"), null, null));
        assertEquals(1, resolver.delete(ana, null, null));
        assertEquals(List.of("zarya"), names(heroes));
        // Deleting on the table URI removes the one remaining row and reports 1.
        assertEquals(1, resolver.delete(heroes, null, null));
    }

    @Test
    public void gamemodesAnswerByNameAndId() {
        Uri modes = GamemodeContract.getContentUri();
        resolver.insert(modes, row("Hanamura", "type", "Assault", "{}"));
        Uri oasis = resolver.insert(modes, row("Oasis", "type", "Control", "{}"));
        resolver.insert(modes, row("Oasis", "type", "Control", "{\"v\":2}"));

        assertEquals(List.of("Hanamura", "Oasis"), names(modes));
        assertEquals(List.of("Hanamura"), names(Uri.withAppendedPath(modes, "Hanamura")));
        // Hanamura takes id 1 and Oasis id 2; the replacing insert gives Oasis id 3, so the old id
        // URI now finds nothing while id 3 answers.
        assertEquals(List.of(), names(oasis));
        assertEquals(List.of("Oasis"), names(ContentUris.withAppendedId(modes, 3)));
        // Update reports 0 rows here as well.
        assertEquals(0, resolver.update(modes, row("Oasis", "type", "Assault", "{}"), null, null));
        assertEquals(1, resolver.delete(Uri.withAppendedPath(modes, "Oasis"), null, null));
        // Only Hanamura is left, so deleting the table reports 1 and a final query finds nothing.
        assertEquals(1, resolver.delete(modes, null, null));
        assertEquals(List.of(), names(modes));
    }
}
