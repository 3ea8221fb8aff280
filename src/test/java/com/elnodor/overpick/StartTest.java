/*
 * Starts MainActivity with AsyncTasks run inline and checks the first run from the user's side:
 * the bundled data loads into the providers, the loading view gives way to the main layout, and
 * the role and rank section opens. Helpers fetch a TextView's text, search the whole view tree for
 * a text, and return the fragment in the main frame. Other tests step through the five tabs and
 * their colours, check how OverpickDataBuilder fills an empty matrix cell, make the load fail by
 * replacing the heroes provider with one that cannot be cleared, and follow the drawer and back
 * button, including the closing drawer and leaving the app.
 */
package com.elnodor.overpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.elnodor.overpick.activities.MainActivity;
import com.elnodor.overpick.database.GamemodeContract;
import com.elnodor.overpick.database.HeroContract;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.entities.OverpickData;
import com.elnodor.overpick.enums.Section;
import com.elnodor.overpick.fragments.AboutFragment;
import com.elnodor.overpick.fragments.SettingsFragment;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.elnodor.overpick.ui.support.OverpickDataBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;

/**
 * Start, data load and navigation through MainActivity, as a user meets them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
    }

    /**
     * setup takes the activity through create, start and resume, and idling the main looper then
     * runs the posted work of the inline load.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of the view tree for a TextView with exactly this text; it finds the
     * update-failed message wherever it is shown.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_frame_layout);
    }

    @Test
    public void startLoadsTheBundledDataAndOpensRoleAndRank() {
        MainActivity activity = start();
        // The tips line must be one of the loading_jokes strings, whichever is chosen.
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.loading_jokes)).contains(text(activity, R.id.updating_layout_tips)));
        assertEquals("0.9.8.6", text(activity, R.id.updating_layout_version));
        assertEquals(View.GONE, activity.findViewById(R.id.updating_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_layout).getVisibility());
        assertEquals(5, ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabCount());
        // Keep-awake is on by default, so the window has the keep-screen-on flag after start.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        try (Cursor modes = activity.getContentResolver().query(GamemodeContract.getContentUri(), new String[] {"json"}, null, null, null)) {
            assertEquals(21, modes.getCount());
        }
        // The loaded ana carries as many versus and with entries as there are heroes, along with
        // her gamemode entries.
        Hero ana = new OverpickRepository(activity).searchHeroes("ana").get(0);
        assertEquals(32, new OverpickRepository(activity).searchHeroes("").size());
        assertEquals(32, ana.getVersus().size());
        assertEquals(32, ana.getWith().size());
        assertEquals(47, ana.getGamemodes().size());
        // On a successful load the update-failed message is shown nowhere in the window.
        assertFalse(shows(activity.getWindow().getDecorView(), activity.getString(R.string.update_failed)));
    }

    @Test
    public void eachTabOpensItsSectionInItsColours() {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Each row holds a section, the simple name of its fragment class, its title string and
        // the colour shared by the toolbar and tab backgrounds; the tab is picked by the section's
        // ordinal.
        Object[][] sections = {
                {Section.MAP, "GameModesFragment", R.string.tab_map, R.color.green_primary_darker},
                {Section.TEAMMATES, "TeammatesFragment", R.string.tab_team, R.color.blue_primary_darker},
                {Section.OPPONENTS, "OpponentsFragment", R.string.tab_oppo, R.color.red_primary_darker},
                {Section.PICK, "PicksFragment", R.string.tab_pick, R.color.gray_primary_darker},
                {Section.ROLE_RANK, "RoleRankFragment", R.string.tab_role, R.color.gray_primary_darker}};
        for (Object[] section : sections) {
            tabs.getTabAt(((Section) section[0]).ordinal()).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(section[1], shown(activity).getClass().getSimpleName());
            assertEquals(activity.getString((Integer) section[2]), toolbar.getTitle().toString());
            int colour = activity.getColor((Integer) section[3]);
            assertEquals(colour, ((ColorDrawable) toolbar.getBackground()).getColor());
            assertEquals(colour, ((ColorDrawable) tabs.getBackground()).getColor());
            assertEquals(View.VISIBLE, tabs.getVisibility());
        }
    }

    @Test
    public void anEmptyCellTakesTheMirroredCellsValueAtTheEndOfARowToo() {
        // Two heroes, a and b, with all rank columns zero; in the versus and with tables, row a's
        // last cell, for b, is left empty.
        String heroes = ",Portrait,Role,B,S,G,P,D,M,T,Phonetics\na,ic_a,Tank,0,0,0,0,0,0,0,a\nb,ic_b,Support,0,0,0,0,0,0,0,b\n";
        // The third argument becomes versus and the fourth becomes with: b's 0.50 against a fills
        // a's empty versus cell with its sign turned, -0.5, while b's 0.25 with a is copied as
        // 0.25.
        OverpickData data = OverpickDataBuilder.buildJson(",Portrait,Type,Name,P1,P2,P3,Ph,P1p,P2p,P3p\nM,ic_m,Assault,M,attack,defense,-,m,a,d,-",
                heroes, ",a,b\na,0.00,\nb,0.50,0.00\n-", ",a,b\na,0.00,\nb,0.25,0.00\n-", ",M (attack)\na,1\nb,0\n-");
        assertEquals(-0.5f, data.getHeroes().get(0).getVersus().get("b"), 0f);
        assertEquals(0.25f, data.getHeroes().get(0).getWith().get("b"), 0f);
    }

    /** A heroes table that cannot be cleared. */
    public static class RefusingProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        /**
         * delete reports -1 rows and query returns no cursor, so the heroes table can neither be
         * read nor cleared.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return -1; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aFailedLoadShowsTheSnackbarAndStillOpensTheContent() {
        // Registering this under the heroes authority makes the start's load fail, and the test
        // expects the update-failed message along with the main layout.
        Robolectric.setupContentProvider(RefusingProvider.class, "com.elnodor.overpick.heroes");
        MainActivity activity = start();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.update_failed)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_layout).getVisibility());
    }

    @Test
    public void drawerItemsOpenSettingsAndAboutBackReturnsClosesTheDrawerOrLeaves() {
        MainActivity activity = start();
        NavigationView drawer = activity.findViewById(R.id.main_drawer);
        Menu menu = drawer.getMenu();
        View tabs = activity.findViewById(R.id.main_tab_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int item : new int[] {R.id.nav_settings, R.id.nav_about}) {
            // Each drawer item checks itself and unchecks the picker item, hides the tabs and
            // shows its own fragment and title.
            menu.performIdentifierAction(item, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(menu.findItem(item).isChecked());
            assertFalse(menu.findItem(R.id.nav_picker).isChecked());
            assertEquals(View.GONE, tabs.getVisibility());
            assertEquals(item == R.id.nav_settings ? SettingsFragment.class : AboutFragment.class, shown(activity).getClass());
            assertEquals(activity.getString(item == R.id.nav_settings ? R.string.settings : R.string.about), toolbar.getTitle().toString());
            // Back from settings or about returns to the picker item and the role and rank section
            // instead of leaving.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(menu.findItem(R.id.nav_picker).isChecked());
            assertFalse(menu.findItem(item).isChecked());
            assertEquals("RoleRankFragment", shown(activity).getClass().getSimpleName());
        }

        DrawerLayout layout = activity.findViewById(R.id.activity_root_layout);
        // The drawer opens without animation, so it is fully open before back is pressed.
        layout.openDrawer(drawer, false);
        activity.onBackPressed();
        // No frames are drawn here, so the closing slide is stepped by hand.
        for (int i = 0; i < 10; i++) {
            // Ten steps of 100 ms give the slide a full second, and each computeScroll moves the
            // drawer on by the time that has passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            layout.computeScroll();
        }
        assertFalse(layout.isDrawerOpen(drawer));
        // With the drawer open, back only closes it and the activity keeps running.
        assertFalse(activity.isFinishing());
        // With the drawer closed and the role and rank section showing, back finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
