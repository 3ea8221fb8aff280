/*
 * Drives MainActivity under Robolectric to check the map section as a user uses it: the per-type
 * lists of maps, the single selected slot with its phase list, taps that choose, mark and drop a
 * map, the reset menu item and spoken commands. The setup must register a recognition service
 * before the activity is built, then clear stored game modes and open the map tab, so every test
 * starts with an empty slot. The helpers read back both what the views show and what the
 * repository stores, so each assertion checks the screen and the stored state together. Every
 * action is followed by an idle so posted work, layouts and scrolls have run before anything is
 * read.
 */
package com.elnodor.overpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.activities.MainActivity;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.enums.Section;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The map section as a user meets it: MainActivity, the map tab, its lists, taps, reset and voice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MapTest {
    private MainActivity activity;

    @Before
    public void openMapTab() {
        // A direct executor runs AsyncTask background work inline on the calling thread, so idling
        // the main looper is enough to see loaded results.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        // A recognition service on the device, so the section creates its SpeechRecognizer.
        ComponentName service = new ComponentName("com.example.voice", "com.example.voice.Recognizer");
        // The service alone is not enough: the intent filter with the RecognitionService action is
        // what a lookup for recognition services matches, and both are set before buildActivity so
        // they are present while the activity sets up.
        ShadowPackageManager packages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Stored modes are cleared after the first idle so setup's posted work has finished; the
        // map tab is selected and idled only afterwards, so its lists bind against the empty
        // store.
        new OverpickRepository(activity).clearGameModes();
        ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabAt(Section.MAP.ordinal()).select();
        idle();
    }

    private void idle() {
        // Runs every main-looper task due within one second of simulated time, including delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // A RecyclerView only keeps holders for laid-out positions and returns null for the rest,
        // so the list scrolls first and the idle lets that layout pass run.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private void tap(RecyclerView list, int position) {
        holder(list, position).itemView.performClick();
        idle();
    }

    /** Whether the item shows in its selected layout (view type 2). */
    private boolean marked(RecyclerView list, int position) {
        return holder(list, position).getItemViewType() == 2;
    }

    private RecyclerView phases() {
        // The phase list is nested inside the selected slot's holder at position 0, so it must be
        // looked up again after any rebind.
        return holder(list(R.id.gamemode_selected), 0).itemView.findViewById(R.id.row_selected_gamemode_phase);
    }

    /** The chosen map's label and phase labels as shown, or nothing for the empty slot. */
    private List<String> chosen() {
        List<String> shown = new ArrayList<>();
        RecyclerView.ViewHolder slot = holder(list(R.id.gamemode_selected), 0);
        // View type 1 is the empty slot; the empty list it yields is what tests compare with
        // Arrays.asList().
        if (slot.getItemViewType() == 1) return shown;
        shown.add(((TextView) slot.itemView.findViewById(R.id.row_selected_gamemode_label)).getText().toString());
        RecyclerView phases = phases();
        // Each phase row's itemView is itself the TextView, so its text is read directly.
        for (int i = 0; i < phases.getAdapter().getItemCount(); i++)
            shown.add(((TextView) holder(phases, i).itemView).getText().toString());
        return shown;
    }

    private List<GameMode> stored() {
        // A fresh repository reads what is persisted, so this checks stored state rather than
        // adapter contents.
        return new OverpickRepository(activity).getStoredGameModes();
    }

    private void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    private void speak(String... alternatives) {
        menu(R.id.action_speech);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(alternatives)));
        // The assertion below proves the menu action started listening before any result is
        // delivered; triggerOnResults then hands the bundle to the listener as if recognition
        // finished. For example, ("hello there", "select hanamura defense") delivers two
        // alternatives, and the test shows the second is applied.
        ShadowSpeechRecognizer recognizer = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertNotNull(recognizer.getLastRecognizerIntent());
        recognizer.triggerOnResults(results);
        idle();
    }

    @Test
    public void listsTheMapsAndTapsChooseMarkPhaseAndDropTheMap() {
        // The four per-type lists hold 5, 6, 5 and 5 maps.
        assertEquals(5, list(R.id.gamemodes_available_assault).getAdapter().getItemCount());
        assertEquals(6, list(R.id.gamemodes_available_escort).getAdapter().getItemCount());
        assertEquals(5, list(R.id.gamemodes_available_hybrid).getAdapter().getItemCount());
        assertEquals(5, list(R.id.gamemodes_available_control).getAdapter().getItemCount());
        RecyclerView assault = list(R.id.gamemodes_available_assault);
        // sorted by localized name: Hanamura, Horizon Lunar Colony, Paris, Temple of Anubis, ...
        RecyclerView.ViewHolder first = holder(assault, 3);
        assertEquals("Temple of Anubis", ((TextView) first.itemView.findViewById(R.id.row_available_gamemode_label)).getText().toString());
        assertNotNull(((ImageView) first.itemView.findViewById(R.id.row_available_gamemode_portrait)).getDrawable());
        assertEquals(Arrays.asList(), chosen());

        tap(assault, 0);
        // Choosing a map shows its label followed by its phases, with the first phase marked by
        // default and only the tapped map marked in its list.
        assertEquals(Arrays.asList("Hanamura", "Attack", "Defense"), chosen());
        assertTrue(marked(assault, 0));
        assertTrue(!marked(assault, 1));
        assertTrue(marked(phases(), 0));

        tap(phases(), 1);
        assertTrue(marked(phases(), 1));
        assertTrue(!marked(phases(), 0));
        // the pick screen reads the phase from the mode the draft holds
        assertEquals(1, stored().get(0).getOrder());

        // Tapping the filled slot itself drops the map from both the views and the store.
        tap(list(R.id.gamemode_selected), 0);
        assertEquals(Arrays.asList(), chosen());
        assertTrue(!marked(assault, 0));
        assertEquals(0, stored().size());
    }

    @Test
    public void anotherMapReplacesTheChosenOneATapInItsListDropsItAndResetClears() {
        RecyclerView assault = list(R.id.gamemodes_available_assault);
        RecyclerView control = list(R.id.gamemodes_available_control);
        tap(assault, 0);
        tap(control, 0);
        // The slot shows the control map's label, then its phases; the stored size staying 1 shows
        // a second map replaces the first rather than adding to it.
        assertEquals(Arrays.asList("Busan", "Downtown", "MEKA Base", "Sanctuary"), chosen());
        assertTrue(!marked(assault, 0));
        assertTrue(marked(control, 0));
        assertEquals(1, stored().size());

        // Tapping the chosen map again in its own list drops it.
        tap(control, 0);
        assertEquals(Arrays.asList(), chosen());
        assertTrue(!marked(control, 0));
        assertEquals(0, stored().size());

        tap(control, 1);
        assertEquals("Ilios", chosen().get(0));
        // Reset clears the slot, the list mark and the store in one step.
        menu(R.id.action_reset);
        assertEquals(Arrays.asList(), chosen());
        assertTrue(!marked(control, 1));
        assertEquals(0, stored().size());
    }

    @Test
    public void voiceChoosesAMapWithItsPhaseAndDropsIt() {
        speak("hello there", "select hanamura defense");
        assertEquals(Arrays.asList("Hanamura", "Attack", "Defense"), chosen());
        assertTrue(marked(phases(), 1));
        assertEquals(1, stored().get(0).getOrder());

        speak("add ilios ruins");
        // A spoken map with a phase replaces the current map, and the named phase is marked
        // (position 1 here).
        assertEquals("Ilios", chosen().get(0));
        assertTrue(marked(phases(), 1));
        assertEquals("Ilios", stored().get(0).getName());

        // "remove" drops the chosen map, so the slot is empty again.
        speak("remove ilios");
        assertEquals(Arrays.asList(), chosen());
        assertEquals(0, stored().size());

        // the command word in another case than the app's word
        speak("select hanamura");
        speak("Deselect hanamura");
        assertEquals(Arrays.asList(), chosen());
    }
}
