/*
 * Opens the settings and about screens through the drawer of a freshly started MainActivity and
 * checks what they show and what they do. The settings test reads the three stored defaults,
 * changes the animation and page size and sees the teammates lists built with them, then turns off
 * keep-awake and checks that a new activity no longer sets the keep-screen-on flag. The about test
 * taps both link buttons and checks the view intents they start.
 */
package com.elnodor.overpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.activities.MainActivity;
import com.elnodor.overpick.enums.Section;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.MoreExecutors;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The settings and about screens, opened from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsAboutTest {
    @Before
    public void runTasksInline() {
        // AsyncTasks run inline, so the data load that starts with MainActivity is done before the
        // drawer is used.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
    }

    private static MainActivity startAndOpen(int drawerItem) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) activity.findViewById(R.id.main_drawer)).getMenu().performIdentifierAction(drawerItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void settingsShowTheirDefaultsAndTakeEffect() {
        MainActivity activity = startAndOpen(R.id.nav_settings);
        // The screen opened from the drawer sits in the main frame layout, so it can be cast to
        // the preference fragment.
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_frame_layout);
        SwitchPreferenceCompat awake = settings.findPreference("KEEP_SCREEN_AWAKE");
        ListPreference animations = settings.findPreference("ANIMATIONS");
        ListPreference itemsPerPage = settings.findPreference("LAYOUT_ITEMS_PER_PAGE");
        assertTrue(awake.isChecked());
        assertEquals("scale", animations.getValue());
        assertEquals("4", itemsPerPage.getValue());

        // setValue writes through to the stored preferences, so the teammates screen opened next
        // is built with fade animations and three items per page.
        animations.setValue("fade");
        itemsPerPage.setValue("3");
        ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabAt(Section.TEAMMATES.ordinal()).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView offense = activity.findViewById(R.id.teammates_available_offense);
        assertTrue(offense.getItemAnimator() instanceof FadeInAnimator);
        // Three items per page: each is the list's width over 3 plus half an item of spacing.
        assertEquals(Math.round(offense.getWidth() / 3.5f), offense.getChildAt(0).getWidth());

        // The click turns keep-awake off; only an activity created after this reads the new value,
        // so a second activity is started.
        awake.performClick();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Masking with the flag gives 0 when the window was not told to stay on.
        assertEquals(0, next.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void aboutShowsTheVersionAndOpensBothLinks() {
        MainActivity activity = startAndOpen(R.id.nav_about);
        assertEquals("version 0.9.8.6", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());
        activity.findViewById(R.id.discord).performClick();
        // getNextStartedActivity returns the intent started by the click just made, so each intent
        // is read straight after its own click.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.reddit).performClick();
        Intent forum = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals(Intent.ACTION_VIEW, forum.getAction());
        assertEquals("https://chat.example/invite", chat.getDataString());
        assertEquals("https://forum.example/community/", forum.getDataString());
    }
}
