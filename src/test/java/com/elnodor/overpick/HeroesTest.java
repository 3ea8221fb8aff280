/*
 * Drives the teammates and opponents screens through MainActivity under Robolectric, checking both
 * the drawn rows and the order the repository stores. Each test starts from a fresh activity with
 * background tasks run inline and with the stored roles, teammates and opponents cleared. The
 * helpers select tabs, tap holders, feed speech results and call the row's drag callback directly,
 * idling the main looper after each step so the UI reflects the change. Rows are read back as
 * names, "-" and "you", and role lists as view types.
 */
package com.elnodor.overpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.activities.MainActivity;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.enums.Section;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The teammates and opponents screens as a user drives them from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HeroesTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private OverpickRepository repository;

    @Before
    public void start() {
        // AsyncTasks then run on the calling thread, so the background work the app starts
        // finishes before execute returns.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        repository = new OverpickRepository(activity);
        // Cleared before the tabs below are opened, so each screen opened by a test starts with no
        // role, teammates or opponents.
        repository.clearRoles();
        repository.clearTeammates();
        repository.clearOpponents();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(Section section) {
        ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabAt(section.ordinal()).select();
        idle();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private void tap(int listId, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // every tapped position must be on screen.
        list(listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private String name(RecyclerView.ViewHolder holder) {
        CharSequence name = holder.itemView.findViewById(R.id.item_view_hero_portrait).getContentDescription();
        return name == null ? "-" : name.toString();
    }

    /** The chosen row slot by slot: a hero's name, "-" for a free slot, "you" for the player's. */
    private List<String> row(int rowId) {
        List<String> shown = new ArrayList<>();
        RecyclerView row = list(rowId);
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row.findViewHolderForAdapterPosition(i);
            // View type 5 is the player's own slot, the same number for which the hero adapter
            // inflates view_you_hero.
            shown.add(holder.getItemViewType() == 5 ? "you" : name(holder));
        }
        return shown;
    }

    /** The view types of the first heroes of a role list: selected, free or disabled. */
    private List<Integer> types(int listId, int count) {
        List<Integer> types = new ArrayList<>();
        // Teammate lists use 1 for free, 2 for chosen and 5 for disabled; opponent lists use 3, 4
        // and 6, as the assertions below show.
        for (int i = 0; i < count; i++) types.add(list(listId).findViewHolderForAdapterPosition(i).getItemViewType());
        return types;
    }

    /** A recognition service for SpeechRecognizer.isRecognitionAvailable to find. */
    private void offerRecognition() {
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.example.speech";
        service.serviceInfo.name = "com.example.speech.Recognizer";
        // SpeechRecognizer.isRecognitionAvailable reports true once any service resolves for this
        // intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), service);
    }

    /** Speaks one phrase, heard as the given alternatives (best first), to the screen's recognizer. */
    private void say(String... alternatives) {
        // Clicking the speech item makes the screen start its recognizer, whose listener then
        // receives the results below.
        shadowOf(activity).clickMenuItem(R.id.action_speech);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(alternatives)));
        // The results are delivered straight to the recognizer's listener; no audio is involved.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        idle();
    }

    private ItemTouchHelper.Callback dragCallback(int rowId) throws Exception {
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // The ItemTouchHelper must be the row's first item decoration. Its private mCallback field
        // is read by reflection because ItemTouchHelper offers no getter for it.
        return (ItemTouchHelper.Callback) callback.get(list(rowId).getItemDecorationAt(0));
    }

    private void drag(int rowId, int from, int to) throws Exception {
        RecyclerView row = list(rowId);
        // Calls onMove once with the holders at both ends, as a drag would on crossing the target,
        // without any touch events or long press.
        dragCallback(rowId).onMove(row, row.findViewHolderForAdapterPosition(from), row.findViewHolderForAdapterPosition(to));
        idle();
    }

    private static List<String> names(List<Hero> heroes) {
        List<String> names = new ArrayList<>();
        for (Hero hero : heroes) names.add(hero.getName());
        return names;
    }

    @Test
    public void teammatesAddToTheFirstFreeSlotRemoveAndReset() {
        open(Section.TEAMMATES);
        // The three role lists hold 17, 8 and 7 heroes. The teammates row has five free slots,
        // with the player's own slot last.
        assertEquals(17, list(R.id.teammates_available_offense).getAdapter().getItemCount());
        assertEquals(8, list(R.id.teammates_available_tank).getAdapter().getItemCount());
        assertEquals(7, list(R.id.teammates_available_support).getAdapter().getItemCount());
        assertEquals("Ashe", name(list(R.id.teammates_available_offense).findViewHolderForAdapterPosition(0)));
        assertEquals(Arrays.asList("-", "-", "-", "-", "-", "you"), row(R.id.teammates_selected));

        tap(R.id.teammates_available_tank, 0);
        tap(R.id.teammates_available_support, 0);
        // Each chosen hero fills the first free slot: D.Va takes slot 0, then Ana takes slot 1.
        assertEquals(Arrays.asList("D.Va", "Ana", "-", "-", "-", "you"), row(R.id.teammates_selected));
        assertEquals(Arrays.asList(2, 1, 1), types(R.id.teammates_available_tank, 3));

        // A chosen hero tapped in its list frees its slot, which the next hero fills.
        tap(R.id.teammates_available_tank, 0);
        assertEquals(Arrays.asList(1, 1, 1), types(R.id.teammates_available_tank, 3));
        tap(R.id.teammates_available_offense, 0);
        // Ashe takes slot 0, freed by D.Va, ahead of the free slots after Ana.
        assertEquals(Arrays.asList("Ashe", "Ana", "-", "-", "-", "you"), row(R.id.teammates_selected));

        // A chosen hero tapped in the row leaves the team.
        tap(R.id.teammates_selected, 1);
        assertEquals(Arrays.asList("Ashe", "-", "-", "-", "-", "you"), row(R.id.teammates_selected));
        // Removing Ana from the row also returns her list entry to free (type 1).
        assertEquals(Arrays.asList(1, 1), types(R.id.teammates_available_support, 2));

        shadowOf(activity).clickMenuItem(R.id.action_reset);
        idle();
        assertEquals(Arrays.asList("-", "-", "-", "-", "-", "you"), row(R.id.teammates_selected));
        // Reset empties the row and turns every list entry back to free.
        assertEquals(Arrays.asList(1, 1), types(R.id.teammates_available_offense, 2));
    }

    @Test
    public void teammateCapsFollowTheChosenRoleAndFreeUpOnRemoval() {
        // TANK chosen on role & rank: one tank teammate, two of the other roles.
        repository.selectRole(repository.getRoleOptions().get(0));
        repository.clearTeammates();
        open(Section.TEAMMATES);

        tap(R.id.teammates_available_tank, 0);
        // With one tank allowed, the other tanks become type 5, so the tap on tank 1 below changes
        // nothing.
        assertEquals(Arrays.asList(2, 5, 5), types(R.id.teammates_available_tank, 3));
        tap(R.id.teammates_available_tank, 1);
        tap(R.id.teammates_available_support, 0);
        tap(R.id.teammates_available_support, 1);
        assertEquals(Arrays.asList(2, 2, 5), types(R.id.teammates_available_support, 3));
        tap(R.id.teammates_available_support, 2);
        // Neither the disabled tank nor the third support was added; the row holds only D.Va, Ana
        // and Baptiste.
        assertEquals(Arrays.asList("D.Va", "Ana", "Baptiste", "-", "-", "you"), row(R.id.teammates_selected));

        tap(R.id.teammates_available_support, 0);
        // Deselecting Ana drops supports below their cap of two, so the third support turns free
        // again. Her slot stays empty and Baptiste keeps slot 2.
        assertEquals(Arrays.asList(1, 2, 1), types(R.id.teammates_available_support, 3));
        assertEquals(Arrays.asList("D.Va", "-", "Baptiste", "-", "-", "you"), row(R.id.teammates_selected));
    }

    @Test
    public void opponentsFillSixSlotsTwoPerRole() {
        open(Section.OPPONENTS);
        // This side has no "you" slot: there are six opponent slots, all free.
        assertEquals(Arrays.asList("-", "-", "-", "-", "-", "-"), row(R.id.opponents_selected));

        tap(R.id.opponents_available_offense, 0);
        tap(R.id.opponents_available_offense, 1);
        // Two offense opponents reach that role's cap, so the third entry turns 6 and its tap
        // below is ignored.
        assertEquals(Arrays.asList(4, 4, 6), types(R.id.opponents_available_offense, 3));
        tap(R.id.opponents_available_offense, 2);
        tap(R.id.opponents_available_tank, 0);
        tap(R.id.opponents_available_tank, 1);
        tap(R.id.opponents_available_support, 0);
        tap(R.id.opponents_available_support, 1);
        assertEquals(Arrays.asList("Ashe", "Bastion", "D.Va", "Orisa", "Ana", "Baptiste"), row(R.id.opponents_selected));

        tap(R.id.opponents_selected, 1);
        assertEquals(Arrays.asList("Ashe", "-", "D.Va", "Orisa", "Ana", "Baptiste"), row(R.id.opponents_selected));
        // Freeing Bastion drops offense below its cap, so the third offense hero turns free (3)
        // again.
        assertEquals(Arrays.asList(4, 3, 3), types(R.id.opponents_available_offense, 3));
        tap(R.id.opponents_available_offense, 0);
        // Tapping a chosen hero in its list deselects it rather than filling a slot.
        assertEquals(Arrays.asList("-", "-", "D.Va", "Orisa", "Ana", "Baptiste"), row(R.id.opponents_selected));

        shadowOf(activity).clickMenuItem(R.id.action_reset);
        idle();
        assertEquals(Arrays.asList("-", "-", "-", "-", "-", "-"), row(R.id.opponents_selected));
        // Reset also frees the tank entries chosen earlier.
        assertEquals(Arrays.asList(3, 3), types(R.id.opponents_available_tank, 2));
    }

    @Test
    public void theRowReordersByDragSidewaysOnBothSides() throws Exception {
        open(Section.TEAMMATES);
        ItemTouchHelper.Callback callback = dragCallback(R.id.teammates_selected);
        RecyclerView row = list(R.id.teammates_selected);
        // The drag flags allow left and right, and the swipe flags allow start and end. Swipe is
        // disabled just below, so only long-press drags act.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.START | ItemTouchHelper.END),
                callback.getMovementFlags(row, row.findViewHolderForAdapterPosition(0)));
        assertTrue(callback.isLongPressDragEnabled());
        assertFalse(callback.isItemViewSwipeEnabled());

        tap(R.id.teammates_available_tank, 0);
        tap(R.id.teammates_available_support, 0);
        drag(R.id.teammates_selected, 0, 2);
        // A drag is a move, not a swap: D.Va goes from slot 0 to slot 2 and the entries between
        // shift left.
        assertEquals(Arrays.asList("Ana", "-", "D.Va", "-", "-", "you"), row(R.id.teammates_selected));
        // The stored list follows the move, holding "dummy" for free slots and "you" for the
        // player's slot.
        assertEquals(Arrays.asList("ana", "dummy", "dva", "dummy", "dummy", "you"), names(repository.getStoredTeammates()));

        open(Section.OPPONENTS);
        tap(R.id.opponents_available_tank, 0);
        tap(R.id.opponents_available_support, 0);
        tap(R.id.opponents_available_offense, 0);
        drag(R.id.opponents_selected, 2, 0);
        // Moving 2 to 0 shifts D.Va and Ana right by one, so [D.Va, Ana, Ashe] becomes [Ashe,
        // D.Va, Ana].
        assertEquals(Arrays.asList("Ashe", "D.Va", "Ana", "-", "-", "-"), row(R.id.opponents_selected));
        assertEquals(Arrays.asList("ashe", "dva", "ana", "dummy", "dummy", "dummy"), names(repository.getStoredOpponents()));
    }

    @Test
    public void voiceSelectsAndRemovesNamedHeroesOnBothSides() {
        offerRecognition();
        open(Section.TEAMMATES);
        say("select ana baptiste brigitte nobody");
        // Only named heroes are added, in spoken order; neither Brigitte nor "nobody" joins the
        // row.
        assertEquals(Arrays.asList("Ana", "Baptiste", "-", "-", "-", "you"), row(R.id.teammates_selected));
        say("Remove ana");
        // A capitalised command word is still recognised.
        assertEquals(Arrays.asList("-", "Baptiste", "-", "-", "-", "you"), row(R.id.teammates_selected));
        // Only the best alternative that names a hero is acted on.
        say("add nobody", "add ana", "add ana ashe");
        // "add nobody" names no hero, so "add ana" is used and Ana takes the first free slot, slot
        // 0.
        assertEquals(Arrays.asList("Ana", "Baptiste", "-", "-", "-", "you"), row(R.id.teammates_selected));

        open(Section.OPPONENTS);
        say("add dva orisa winston");
        // Winston is not added; only D.Va and Orisa fill slots.
        assertEquals(Arrays.asList("D.Va", "Orisa", "-", "-", "-", "-"), row(R.id.opponents_selected));
        say("deselect orisa");
        assertEquals(Arrays.asList("D.Va", "-", "-", "-", "-", "-"), row(R.id.opponents_selected));
        say("add nobody", "add ana", "add ana ashe");
        // The same alternative rule holds for opponents, and Ana fills slot 1, the first free one.
        assertEquals(Arrays.asList("D.Va", "Ana", "-", "-", "-", "-"), row(R.id.opponents_selected));
    }

    @Test
    public void aScreenResumedKeepsOneRecognizerAndDragHelperAndFreesTheRecognizerWhenLeft() {
        offerRecognition();
        for (Section side : new Section[] {Section.OPPONENTS, Section.TEAMMATES}) {
            open(side);
            SpeechRecognizer before = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
            // Pausing and resuming must neither add a second drag helper nor leave speech
            // unanswered.
            controller.pause().resume();
            idle();
            say("add ana");
            assertEquals("Ana", row(side == Section.OPPONENTS ? R.id.opponents_selected : R.id.teammates_selected).get(0));
            SpeechRecognizer after = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
            // One decoration means the resume kept a single ItemTouchHelper on the opponents row.
            if (side == Section.OPPONENTS) assertEquals(1, list(R.id.opponents_selected).getItemDecorationCount());
            open(Section.MAP);
            // Leaving for the map must destroy both the recognizer seen before the pause and the
            // one that answered after it.
            assertTrue(shadowOf(before).isDestroyed());
            assertTrue(shadowOf(after).isDestroyed());
        }
    }
}
