/*
 * settle drives the paused main looper in rounds for a span of wall-clock time, so queued and
 * posted work runs between checks. run uses settle to wait for loading, then again after opening
 * the section. collect walks the content frame depth first to gather what to print. What is opened
 * and printed depends only on the system property section, which defaults to ROLE_RANK.
 */
package com.elnodor.overpick;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elnodor.overpick.activities.MainActivity;
import com.elnodor.overpick.enums.Section;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under its host, Robolectric (not a test: the README's start command runs it).
 * It launches MainActivity, lets the load finish, opens the section named by -Dsection (a tab, or
 * settings / about from the drawer), prints what the screen shows and saves a PNG of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppHost {
    private static void settle(MainActivity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each idle runs what is queued on the main looper. The loop is bounded by wall-clock
            // time, not by an empty queue, so it always lasts about millis.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The texts shown; the images' descriptions where a screen shows no text (the pick circles). */
    private static void collect(View view, List<String> texts, List<String> descriptions) {
        // A hidden view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        else if (!(view instanceof ViewGroup) && view.getContentDescription() != null) descriptions.add(view.getContentDescription().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts, descriptions);
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 60000;
        while (activity.findViewById(R.id.main_layout).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) settle(activity, 100);
        settle(activity, 1000);

        // The property is upper-cased before Section.valueOf, so "pick" works. A name that matches
        // no constant throws IllegalArgumentException.
        Section section = Section.valueOf(System.getProperty("section", "ROLE_RANK").toUpperCase());
        NavigationView drawer = activity.findViewById(R.id.main_drawer);
        if (section == Section.SETTINGS) drawer.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        else if (section == Section.ABOUT) drawer.getMenu().performIdentifierAction(R.id.nav_about, 0);
        else ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabAt(section.ordinal()).select();
        settle(activity, 2000);

        View root = activity.getWindow().getDecorView();
        System.out.println("title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        if (tabs.getVisibility() == View.VISIBLE)
            for (int i = 0; i < tabs.getTabCount(); i++)
                System.out.println("tab: " + tabs.getTabAt(i).getText() + (tabs.getTabAt(i).isSelected() ? " (selected)" : ""));
        List<String> texts = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();
        collect(activity.findViewById(R.id.main_activity_frame_layout), texts, descriptions);
        // Descriptions are printed only when no text was found at all.
        System.out.println("shows: " + String.join(" | ", texts.isEmpty() ? descriptions : texts));

        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file is written as target/screenshots/<section>.png, for example role_rank.png,
            // and missing folders are created.
            File png = new File("target/screenshots/" + section.name().toLowerCase() + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("window saved: " + png);
        } catch (RuntimeException | LinkageError e) {
            System.out.println("no PNG: native graphics unavailable here (" + e + ")");
        }
    }
}
