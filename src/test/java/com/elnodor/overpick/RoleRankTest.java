/*
 * Drives the role and rank section through MainActivity, which opens it first, with tasks run
 * inline and the main looper idled after each step. Setup clears the role, rank and teammates in
 * the shared draft through a separate repository, then moves to the map section and back so the
 * lists are built again from the cleared state. Helpers tap a list row, read which rows use the
 * selected layout, and read the names shown and the names stored. The tests check the first
 * screen, the rule of one role and one rank at a time, the reset menu item, and that a role change
 * clears the teammates and lowers the chosen role's teammate cap.
 */
package com.elnodor.overpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.activities.MainActivity;
import com.elnodor.overpick.draft.DraftState;
import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.entities.Rank;
import com.elnodor.overpick.enums.Section;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The role & rank section as a user meets it: MainActivity opens it first, with the real adapters,
 * presenters, tasks, repository and draft state behind it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RoleRankTest {
    private MainActivity activity;
    private OverpickRepository repository;

    @Before
    public void startApp() {
        // AsyncTasks run on the calling thread, so every load task has finished by the time the
        // main looper goes idle.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The draft is process-wide: start each test with no role, rank or teammate chosen, and
        // open the section afresh (as the drawer's picker item does) so its lists show that.
        repository = new OverpickRepository(activity);
        repository.clearRoles();
        repository.clearRanks();
        repository.clearTeammates();
        activity.navigateTo(Section.MAP.ordinal());
        idle();
        activity.navigateTo(Section.ROLE_RANK.ordinal());
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including clicks and the list updates they
        // post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView roles() {
        return activity.findViewById(R.id.role_rank_roles);
    }

    private RecyclerView ranks() {
        return activity.findViewById(R.id.role_rank_ranks);
    }

    private static void tap(RecyclerView list, int position) {
        // A row that is not laid out has no view holder, so only positions bound on screen can be
        // tapped; the tall qualifiers in @Config let all eight ranks be bound.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The positions shown with the selected layout. */
    private static List<Integer> marked(RecyclerView list) {
        List<Integer> marked = new ArrayList<>();
        // Like tap, this needs every position to have a bound view holder, or the lookup returns
        // null and the loop throws.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.findViewHolderForAdapterPosition(i).getItemViewType() == 2) marked.add(i);
        }
        return marked;
    }

    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            ImageView portrait = holder.itemView.findViewById(R.id.item_view_role_portrait);
            // Each row must also have a portrait drawable, so a missing image fails even when the
            // name is right.
            assertNotNull(portrait.getDrawable());
            // These are display names such as "Tank", while the stored names read by storedNames
            // are upper case, such as "TANK".
            names.add(((TextView) holder.itemView.findViewById(R.id.item_view_role_name)).getText().toString());
        }
        return names;
    }

    private List<String> storedNames(boolean roles) {
        List<String> names = new ArrayList<>();
        if (roles) for (Category role : repository.getStoredRoles()) names.add(role.getName());
        else for (Rank rank : repository.getStoredRanks()) names.add(rank.getName());
        return names;
    }

    private Hero hero(String name) {
        for (Hero hero : repository.searchHeroes(name)) if (hero.getName().equals(name)) return hero;
        throw new AssertionError(name);
    }

    @Test
    public void opensFirstWithTheThreeRolesAndEightRanks() {
        assertEquals("Role", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Nothing is marked at the start because setup cleared the draft and rebuilt the section.
        assertEquals(Arrays.asList("Tank", "Offense", "Support"), shownNames(roles()));
        assertEquals(Arrays.asList("Bronze", "Silver", "Gold", "Platinum", "Diamond", "Master", "Grandmaster", "Top 500"),
                shownNames(ranks()));
        assertTrue(marked(roles()).isEmpty());
        assertTrue(marked(ranks()).isEmpty());
    }

    @Test
    public void oneRoleAndOneRankAtATimeAndATapOnTheChosenOneDropsIt() {
        tap(roles(), 0);
        assertEquals(Arrays.asList(0), marked(roles()));
        // A second role tap moves the mark and the stored role, so only one stays.
        tap(roles(), 2);
        assertEquals(Arrays.asList(2), marked(roles()));
        assertEquals(Arrays.asList("SUPPORT"), storedNames(true));
        // A tap on the role already chosen drops it, leaving no role marked or stored.
        tap(roles(), 2);
        assertTrue(marked(roles()).isEmpty());
        assertTrue(storedNames(true).isEmpty());

        tap(ranks(), 1);
        // Position 7 is the last rank, stored as TOP500.
        tap(ranks(), 7);
        assertEquals(Arrays.asList(7), marked(ranks()));
        assertEquals(Arrays.asList("TOP500"), storedNames(false));
        tap(ranks(), 7);
        assertTrue(marked(ranks()).isEmpty());
        assertTrue(storedNames(false).isEmpty());
        // Ranks and roles are apart: choosing a rank leaves the roles alone.
        tap(roles(), 1);
        tap(ranks(), 0);
        assertEquals(Arrays.asList(1), marked(roles()));
        assertEquals(Arrays.asList(0), marked(ranks()));
    }

    @Test
    public void resetClearsRoleAndRank() {
        tap(roles(), 1);
        tap(ranks(), 3);
        // The toolbar reset action clears both lists' marks and the stored role and rank.
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        idle();
        assertTrue(marked(roles()).isEmpty());
        assertTrue(marked(ranks()).isEmpty());
        assertTrue(storedNames(true).isEmpty());
        assertTrue(storedNames(false).isEmpty());
    }

    @Test
    public void choosingOrDroppingARoleClearsTheTeammatesAndTheChosenRoleTakesOneLess() {
        // What the teammates list's load task hands to the draft; only the first call of a run counts.
        DraftState.getInstance().setHeroes(repository.searchHeroes(""));
        repository.selectTeammate(hero("dva"));
        assertTrue(repository.getStoredTeammates().contains(hero("dva")));
        tap(roles(), 0);
        assertEquals(Arrays.asList("TANK"), storedNames(true));
        // Choosing a role clears the teammates already picked, so dva is gone.
        assertFalse(repository.getStoredTeammates().contains(hero("dva")));
        // With tank chosen, one tank teammate fills the role.
        assertEquals(1, repository.selectTeammate(hero("dva")).size());
        // With TANK chosen, the single tank place is taken by dva, so orisa is refused.
        assertTrue(repository.selectTeammate(hero("orisa")).isEmpty());
        assertEquals(1, repository.selectTeammate(hero("ana")).size());

        // Dropping the role clears the teammates again, as choosing one did.
        tap(roles(), 0);
        assertFalse(repository.getStoredTeammates().contains(hero("dva")));
        assertFalse(repository.getStoredTeammates().contains(hero("ana")));
        // With no role chosen, two tanks fit again.
        repository.selectTeammate(hero("dva"));
        assertEquals(1, repository.selectTeammate(hero("orisa")).size());
    }
}
