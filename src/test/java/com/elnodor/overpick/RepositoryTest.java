/*
 * Runs OverpickRepository's draft rules against the real content providers and the process-wide
 * DraftState under Robolectric. Before each test, HeroDataLoader fills the providers, the loaded
 * heroes and options go to DraftState, and every kind of selection is cleared, so each test starts
 * with an empty draft. DraftState outlives a single test, so a test that moves the player's slot
 * moves it back before it ends. Helpers find heroes and modes by name and read a hero's active
 * flag from DraftState for one role and side, which is how the teammate and opponent caps are
 * observed. The tests also cover unreadable rows, Parcel and JSON round trips, preference defaults
 * and the scaled hero suggestions.
 */
package com.elnodor.overpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.os.Parcel;
import android.preference.PreferenceManager;

import com.bluelinelabs.logansquare.LoganSquare;
import com.elnodor.overpick.database.GamemodeContract;
import com.elnodor.overpick.database.HeroContract;
import com.elnodor.overpick.draft.DraftState;
import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.entities.CurrentPlayerHero;
import com.elnodor.overpick.entities.DummyHero;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.entities.HeroScore;
import com.elnodor.overpick.entities.Rank;
import com.elnodor.overpick.enums.OperationResult;
import com.elnodor.overpick.enums.Role;
import com.elnodor.overpick.enums.Side;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.elnodor.overpick.tasks.HeroDataLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The draft rules through OverpickRepository, over the real providers and the shared DraftState.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private Context context;
    private OverpickRepository repository;

    @Before
    public void loadDraft() {
        context = RuntimeEnvironment.getApplication();
        repository = new OverpickRepository(context);
        // The loader is called directly on the test thread, so the providers are full before any
        // search below runs; any result other than SUCCESS fails every test at setup.
        assertEquals(OperationResult.SUCCESS, new HeroDataLoader(repository, null).doInBackground());
        // What the screens' load tasks hand to the draft; only the first call of a run counts.
        DraftState.getInstance().setHeroes(repository.searchHeroes(""));
        DraftState.getInstance().setBanOptions(repository.getRoleOptions());
        DraftState.getInstance().setStageOptions(repository.getRankOptions());
        DraftState.getInstance().setModeOptions(repository.searchGameModes(""));
        // Selections stay in the providers and in DraftState from one test to the next, so all
        // five kinds are cleared only after DraftState has been given its full option lists.
        repository.clearTeammates();
        repository.clearOpponents();
        repository.clearRoles();
        repository.clearRanks();
        repository.clearGameModes();
    }

    /**
     * A name search can return heroes other than the exact name, so the loop keeps only an exact
     * match; an unknown name fails the test with the name as its message.
     */
    private Hero hero(String name) {
        for (Hero hero : repository.searchHeroes(name)) if (hero.getName().equals(name)) return hero;
        throw new AssertionError(name);
    }

    /**
     * Takes the first hit without checking it, so the name passed must be one whose first search
     * result is the wanted mode.
     */
    private GameMode mode(String name) {
        return repository.searchGameModes(name).get(0);
    }

    /**
     * Heroes and GameModes give their own names and every other item is cast to Rank, so only
     * these three types may be passed.
     */
    private static List<String> names(List<? extends Object> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) names.add(item instanceof Hero ? ((Hero) item).getName() : item instanceof GameMode ? ((GameMode) item).getName() : ((Rank) item).getName());
        return names;
    }

    /**
     * Looks only in DraftState's list for the given role and side, so the role passed must be the
     * hero's own or the lookup fails.
     */
    private boolean active(String name, Role role, Side side) {
        for (Hero hero : DraftState.getInstance().getHeroes(role, side)) if (hero.getName().equals(name)) return hero.isActive();
        throw new AssertionError(name);
    }

    @Test
    public void searchesByNameAndStoresEveryHeroAndMode() {
        // An empty search text returns every stored row, which is how the totals are counted here
        // and in later tests.
        assertEquals(32, repository.searchHeroes("").size());
        assertEquals(Arrays.asList("mercy"), names(repository.searchHeroes("merc")));
        List<GameMode> modes = repository.searchGameModes("");
        assertEquals(21, modes.size());
        assertEquals("Anubis", modes.get(0).getName());
        // Phases come back in the order they were stored, attack before defense.
        assertEquals(Arrays.asList("attack", "defense"), mode("Hanamura").getPlayablePhases());
    }

    @Test
    public void teammatesTakeTwoPerRoleAndFiveBesideThePlayer() {
        // selectTeammate returns the heroes it added, so an empty list means the pick was refused.
        assertEquals(Arrays.asList("dva"), names(repository.selectTeammate(hero("dva"))));
        assertEquals(Arrays.asList("orisa"), names(repository.selectTeammate(hero("orisa"))));
        // zarya would be a third tank and dva a duplicate, so both are refused.
        assertTrue(repository.selectTeammate(hero("zarya")).isEmpty());
        assertTrue(repository.selectTeammate(hero("dva")).isEmpty());
        // The cap marks zarya inactive only in the teammate list; the opponent list keeps its own
        // flags.
        assertFalse(active("zarya", Role.TANK, Side.TEAMMATE));
        assertTrue(active("zarya", Role.TANK, Side.OPPONENT));
        repository.selectTeammate(hero("ana"));
        repository.selectTeammate(hero("mercy"));
        repository.selectTeammate(hero("genji"));
        // Five heroes and the player's own slot fill the team: a second offense hero is refused.
        assertTrue(repository.selectTeammate(hero("tracer")).isEmpty());
        assertFalse(active("tracer", Role.OFFENSE, Side.TEAMMATE));
        // The stored list always has six slots, and the player's own slot is the "you" entry that
        // counts toward the cap.
        assertEquals(Arrays.asList("dva", "orisa", "ana", "mercy", "genji", "you"), names(repository.getStoredTeammates()));

        // The player's slot cannot be removed, so removal returns nothing.
        assertTrue(repository.removeTeammate(new CurrentPlayerHero()).isEmpty());
        // Freeing a tank slot makes zarya active again, and the emptied slot keeps its position as
        // a DummyHero instead of closing up.
        assertEquals(Arrays.asList("orisa"), names(repository.removeTeammate(hero("orisa"))));
        assertTrue(active("zarya", Role.TANK, Side.TEAMMATE));
        assertTrue(repository.getStoredTeammates().get(1) instanceof DummyHero);

        // Swapping slots 0 and 5 exchanges dva and the player's slot, which is visible in the
        // order asserted next.
        repository.swapTeammateSlots(0, 5);
        assertEquals(Arrays.asList("you", "dummy", "ana", "mercy", "genji", "dva"), names(repository.getStoredTeammates()));
        // Clearing returns only the real heroes it removed, in slot order, leaving out the player
        // and the dummies.
        assertEquals(Arrays.asList("ana", "mercy", "genji", "dva"), names(repository.clearTeammates()));
        assertEquals(Arrays.asList("you", "dummy", "dummy", "dummy", "dummy", "dummy"), names(repository.getStoredTeammates()));
        assertTrue(active("tracer", Role.OFFENSE, Side.TEAMMATE));
        // Clearing moved the player's slot to index 0, so swapping 0 and 5 returns it to the last
        // slot, where the other tests expect it.
        repository.swapTeammateSlots(0, 5); // the draft outlives this test
    }

    @Test
    public void theChosenRoleLowersItsTeammateCap() {
        // The role options are expected in a fixed order with TANK first, and the test depends on
        // that index.
        Category tank = repository.getRoleOptions().get(0);
        assertEquals("TANK", tank.getName());
        repository.selectRole(tank);
        repository.selectTeammate(hero("dva"));
        // With TANK chosen, the player counts as one tank, so one tank teammate fills the role and
        // orisa is refused.
        assertTrue(repository.selectTeammate(hero("orisa")).isEmpty());
        assertFalse(active("orisa", Role.TANK, Side.TEAMMATE));
        // The chosen role lowers only its own cap, so a support is still accepted.
        assertEquals(Arrays.asList("ana"), names(repository.selectTeammate(hero("ana"))));
        // Dropping another teammate leaves the chosen role's one place taken.
        repository.removeTeammate(hero("ana"));
        assertFalse(active("orisa", Role.TANK, Side.TEAMMATE));
    }

    @Test
    public void opponentsTakeTwoPerRoleAndSixInAll() {
        // The opponent side has no player slot, so all six slots can hold heroes.
        for (String name : new String[] {"dva", "orisa", "ana", "mercy", "genji"}) repository.selectOpponent(hero(name));
        // zarya would be a third tank among the opponents, so it is refused even though slots are
        // free.
        assertTrue(repository.selectOpponent(hero("zarya")).isEmpty());
        assertEquals(Arrays.asList("tracer"), names(repository.selectOpponent(hero("tracer"))));
        // Six opponents fill that side, so ashe is inactive there but stays active on the empty
        // teammate side.
        assertFalse(active("ashe", Role.OFFENSE, Side.OPPONENT));
        assertTrue(active("ashe", Role.OFFENSE, Side.TEAMMATE));

        // Swapping the first and last slots exchanges dva and tracer.
        repository.swapOpponentSlots(0, 5);
        assertEquals(Arrays.asList("tracer", "orisa", "ana", "mercy", "genji", "dva"), names(repository.getStoredOpponents()));
        assertEquals(Arrays.asList("mercy"), names(repository.removeOpponent(hero("mercy"))));
        // Removing a hero that is no longer stored returns an empty list.
        assertTrue(repository.removeOpponent(hero("mercy")).isEmpty());
        // mercy is already gone, so the clear removes the five heroes that remain.
        assertEquals(5, repository.clearOpponents().size());
        assertEquals(Arrays.asList("dummy", "dummy", "dummy", "dummy", "dummy", "dummy"), names(repository.getStoredOpponents()));
    }

    @Test
    public void oneMapOneRoleAndOneRankAtATime() {
        GameMode hanamura = mode("Hanamura");
        GameMode oasis = mode("Oasis");
        repository.selectGameMode(hanamura);
        // Choosing a second map replaces the first, and the call returns only the newly chosen
        // map.
        assertEquals(Arrays.asList("Oasis"), names(repository.selectGameMode(oasis)));
        assertEquals(Arrays.asList("Oasis"), names(repository.getStoredGameModes()));
        assertFalse(repository.isGameModeSelected(hanamura));
        assertTrue(repository.isGameModeSelected(oasis));
        // Deselecting a map that is not stored changes nothing and returns an empty list.
        assertTrue(repository.deselectGameMode(hanamura).isEmpty());
        assertEquals(Arrays.asList("Oasis"), names(repository.deselectGameMode(oasis)));
        assertTrue(repository.getStoredGameModes().isEmpty());

        List<Rank> ranks = repository.getRankOptions();
        repository.selectRank(ranks.get(0));
        // A second rank replaces the first; index 2 of the rank options is GOLD.
        repository.selectRank(ranks.get(2));
        assertEquals(Arrays.asList("GOLD"), names(repository.getStoredRanks()));
        // The rank options held by DraftState carry a visible flag that follows the selection: off
        // for the dropped rank, on for GOLD.
        List<Rank> shown = DraftState.getInstance().getStageOptions();
        assertFalse(shown.get(0).isVisible());
        assertTrue(shown.get(2).isVisible());
        // Dropping a rank that is no longer stored returns nothing; clearing then returns GOLD.
        assertTrue(repository.deselectRank(ranks.get(0)).isEmpty());
        assertEquals(Arrays.asList("GOLD"), names(repository.clearRanks()));
        assertTrue(repository.getStoredRanks().isEmpty());

        List<Category> roles = repository.getRoleOptions();
        repository.selectRole(roles.get(0));
        // Roles follow the same rule: the second choice replaces the first, so only SUPPORT stays.
        repository.selectRole(roles.get(2));
        assertEquals(1, repository.getStoredRoles().size());
        assertEquals("SUPPORT", repository.getStoredRoles().get(0).getName());
        assertEquals(1, repository.deselectRole(roles.get(2)).size());
        assertTrue(repository.getStoredRoles().isEmpty());
    }

    /**
     * Rows whose json cannot be parsed are left out of the results, so the bundled counts of 32
     * and 21 stay the same.
     */
    @Test
    public void unreadableRowsAreLeftOutAndClearingTheHeroesKeepsTheModes() {
        ContentValues values = new ContentValues();
        values.put("name", "broken");
        values.put("role", "TANK");
        values.put("json", "{broken");
        // The row is written through the ContentResolver directly, which bypasses the repository's
        // own checks.
        context.getContentResolver().insert(HeroContract.getContentUri(), values);
        // The same values are reused for the mode row, with the role column swapped for the type
        // column that mode rows use.
        values.remove("role");
        values.put("type", "Assault");
        context.getContentResolver().insert(GamemodeContract.getContentUri(), values);
        assertEquals(32, repository.searchHeroes("").size());
        assertEquals(21, repository.searchGameModes("").size());

        // Heroes and modes are stored in separate tables, so clearing the heroes leaves all 21
        // modes.
        assertTrue(repository.deleteAllHeroes());
        assertTrue(repository.searchHeroes("").isEmpty());
        assertEquals(21, repository.searchGameModes("").size());
    }

    @Test
    public void heroesAndModesKeepTheirValuesThroughAParcelAndJson() throws IOException {
        // A Hero and a GameMode are written into one Parcel one after the other, so they must be
        // read back in the same order after rewinding to position 0.
        Parcel parcel = Parcel.obtain();
        new Hero("ana").writeToParcel(parcel, 0);
        mode("Hanamura").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("ana", Hero.CREATOR.createFromParcel(parcel).getName());
        assertEquals("hanamura hannah", GameMode.CREATOR.createFromParcel(parcel).getPhonetic());
        parcel.recycle();

        // The versus map holds a null value and a number; after the toJson round trip the null
        // entry keeps its key and 0.5 comes back exactly.
        Hero parsed = LoganSquare.parse("{\"name\":\"ana\",\"versus\":{\"dva\":null,\"mei\":0.5}}", Hero.class);
        Hero again = LoganSquare.parse(parsed.toJson(), Hero.class);
        assertTrue(again.getVersus().containsKey("dva"));
        assertEquals(0.5f, again.getVersus().get("mei"), 0f);
    }

    @Test
    public void settingsFallBackToTheirDefaults() {
        // With nothing stored in the default preferences, the repository returns its defaults:
        // screen kept awake, "scale" animations and 4 items per page.
        assertTrue(repository.isKeepScreenAwake());
        assertEquals("scale", repository.getAnimationStyle());
        assertEquals(4, repository.getItemsPerPage());
        // commit writes the values before it returns, so the reads that follow see them; items per
        // page is stored as the string "6" and read back as the int 6.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("KEEP_SCREEN_AWAKE", false)
                .putString("ANIMATIONS", "flip").putString("LAYOUT_ITEMS_PER_PAGE", "6").commit();
        assertFalse(repository.isKeepScreenAwake());
        assertEquals("flip", repository.getAnimationStyle());
        assertEquals(6, repository.getItemsPerPage());
    }

    @Test
    public void suggestionsCoverTheNeededRolesBestFirstOnAZeroToOneScale() {
        // With nothing chosen every hero scores the same, which rescales to 0.
        for (HeroScore score : repository.getHeroSuggestions()) assertEquals(0f, score.getScore(), 0f);
        // Two support teammates fill that role, so no support hero is suggested, and seven heroes
        // drop out in all, leaving 25.
        repository.selectTeammate(hero("ana"));
        repository.selectTeammate(hero("mercy"));
        repository.selectRank(repository.getRankOptions().get(0));
        repository.selectOpponent(hero("pharah"));
        GameMode hanamura = mode("Hanamura");
        repository.selectGameMode(hanamura);
        List<HeroScore> scores = repository.getHeroSuggestions();
        assertEquals(32 - 7, scores.size());
        for (HeroScore score : scores) assertFalse(score.getHero().getRole().equals("SUPPORT"));
        // Scores are rescaled so that the best is exactly 1 and the worst exactly 0, and the list
        // is sorted best first.
        assertEquals(1f, scores.get(0).getScore(), 0f);
        assertEquals(0f, scores.get(scores.size() - 1).getScore(), 0f);
        for (int i = 1; i < scores.size(); i++) assertTrue(scores.get(i - 1).getScore() >= scores.get(i).getScore());

        // Choosing TANK limits the suggestions to the eight tanks.
        repository.selectRole(repository.getRoleOptions().get(0));
        scores = repository.getHeroSuggestions();
        assertEquals(8, scores.size());
        for (HeroScore score : scores) assertEquals("TANK", score.getHero().getRole());
    }
}
