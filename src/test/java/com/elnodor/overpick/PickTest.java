/*
 * Drives the pick section through MainActivity and then tests its parts directly. Setup builds the
 * activity, seeds the DraftState singleton with the repository's heroes and options, and clears
 * every stored selection. The first test stores a role, rank, map, teammates and opponents through
 * the repository before opening the pick tab. It then checks the suggestion order, each circle's
 * arc, the tips of the centred hero, and what reset leaves behind. The remaining tests check,
 * without the tab, the Circle's pixel geometry at xhdpi, the HeroScore weights, and how TipAdapter
 * words each value band.
 */
package com.elnodor.overpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.activities.MainActivity;
import com.elnodor.overpick.adapter.PickAdapter;
import com.elnodor.overpick.adapter.TipAdapter;
import com.elnodor.overpick.custom.Circle;
import com.elnodor.overpick.draft.DraftState;
import com.elnodor.overpick.entities.Contribution;
import com.elnodor.overpick.entities.CurrentPlayerHero;
import com.elnodor.overpick.entities.DummyHero;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.entities.HeroScore;
import com.elnodor.overpick.entities.Rank;
import com.elnodor.overpick.enums.RowType;
import com.elnodor.overpick.enums.Section;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.elnodor.overpick.viewholders.TipViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The pick section through MainActivity: the scored suggestions with their arcs, the tips of the
 * centred one, reset; then the circle's strokes at a high density, the score weights and the tip
 * bands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w412dp-h892dp")
public class PickTest {
    private MainActivity activity;
    private OverpickRepository repository;

    @Before
    public void startApp() {
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        repository = new OverpickRepository(activity);
        // What the other screens' load tasks hand to the draft; only the first call of a run counts.
        DraftState.getInstance().setHeroes(repository.searchHeroes(""));
        DraftState.getInstance().setBanOptions(repository.getRoleOptions());
        DraftState.getInstance().setStageOptions(repository.getRankOptions());
        DraftState.getInstance().setModeOptions(repository.searchGameModes(""));
        // The clears run after the draft is seeded, so each test starts with only the selections
        // it makes itself.
        repository.clearTeammates();
        repository.clearOpponents();
        repository.clearRoles();
        repository.clearRanks();
        repository.clearGameModes();
    }

    /** Runs the posted work, layouts, scrolls and arc animations. */
    private void settle() {
        // Two seconds of simulated time, longer than the map tests' idle, so the arc animations
        // finish before angles are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Hero hero(String name) {
        return repository.searchHeroes(name).get(0);
    }

    private GameMode hanamuraAttack() {
        GameMode mode = repository.searchGameModes("Hanamura").get(0);
        // Order 0 is the first phase, which is what the "Hanamura - Attack" tip and the "Hanamura
        // (attack)" score key below expect.
        mode.setOrder(0);
        return mode;
    }

    /** Each tip row as shown, bound by the list's own adapter; "|" for a divider. */
    private static List<String> rows(RecyclerView tips) {
        RecyclerView.Adapter adapter = tips.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created and bound straight from the adapter rather than taken from the
            // list, so rows that are off-screen are counted too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(tips, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(R.id.tip_text);
            rows.add(text == null ? "|" : text.getText().toString());
        }
        return rows;
    }

    private static float angle(RecyclerView picks, int position) {
        return ((Circle) picks.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pick_circle)).getAngle();
    }

    @Test
    public void suggestsTheNeededHeroesBestFirstListsTheCentredOnesTipsAndResetClearsTheDraft() {
        // The assertions below show that role option 0 leads to tank suggestions and rank option 2
        // to the "Played in Gold" tip.
        repository.selectRole(repository.getRoleOptions().get(0));
        repository.selectRank(repository.getRankOptions().get(2));
        repository.selectGameMode(hanamuraAttack());
        repository.selectTeammate(hero("mercy"));
        repository.selectTeammate(hero("reinhardt"));
        repository.selectOpponent(hero("pharah"));
        repository.selectOpponent(hero("genji"));

        ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabAt(Section.PICK.ordinal()).select();
        settle();

        // The tanks not on the team, the player's role, best first, each circle's arc its score.
        RecyclerView picks = activity.findViewById(R.id.picks_list);
        PickAdapter adapter = (PickAdapter) picks.getAdapter();
        List<HeroScore> expected = repository.getHeroSuggestions();
        // Seven tanks are suggested in the repository's order; arcs are only compared for
        // positions with a bound holder, since off-screen ones are null.
        assertEquals(7, adapter.getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).getHero().getName(), adapter.getItem(i).getHero().getName());
            assertEquals("TANK", adapter.getItem(i).getHero().getRole());
            if (picks.findViewHolderForAdapterPosition(i) != null)
                assertEquals(adapter.getItem(i).getScore() * 360, angle(picks, i), 0.01f);
        }
        // The best suggestion's arc is a full 360 degrees, a score of 1, and the next one lies
        // strictly between 0 and 360.
        assertEquals(360, angle(picks, 0), 0.01f);
        assertTrue(angle(picks, 1) > 0 && angle(picks, 1) < 360);

        // The best one starts centred; tapping the next centres it and lists its tips by kind.
        RecyclerView tips = activity.findViewById(R.id.picks_tips);
        // Tips come in groups split by dividers: rank, then map, then teammates, then opponents,
        // each group ordered best first.
        assertEquals(Arrays.asList("Played in Gold", "|", "Fine on Hanamura - Attack", "|", "Fine with Mercy",
                "Fine with Reinhardt", "|", "Counters Pharah", "Even against Genji"), rows(tips));
        picks.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        // A scale of 1 on the tapped item shows it is now the centred one, and the tips switch to
        // that hero's values.
        assertEquals(1f, picks.findViewHolderForAdapterPosition(1).itemView.getScaleX(), 0f);
        assertEquals("zarya", adapter.getItem(1).getHero().getName());
        assertEquals(Arrays.asList("Played in Gold", "|", "Fine on Hanamura - Attack", "|", "Good with Reinhardt",
                "Fine with Mercy", "|", "Good against Genji", "Even against Pharah"), rows(tips));

        shadowOf(activity).clickMenuItem(R.id.action_reset);
        // A swipe while the cleared draft's suggestions load finds nothing to move.
        assertEquals(0, picks.getAdapter().getItemCount());
        picks.scrollBy(40, 0);
        settle();
        // After reset, teammate slots hold only placeholders or the current player, and opponent
        // slots only placeholders.
        for (Hero slot : repository.getStoredTeammates()) assertTrue(slot instanceof DummyHero || slot instanceof CurrentPlayerHero);
        for (Hero slot : repository.getStoredOpponents()) assertTrue(slot instanceof DummyHero);
        assertTrue(repository.getStoredGameModes().isEmpty());
        assertTrue(DraftState.getInstance().getSelectedBans().isEmpty());
        assertTrue(DraftState.getInstance().getSelectedStages().isEmpty());
        // With nothing selected, 32 suggestions load and the list is back at its start.
        assertEquals(32, picks.getAdapter().getItemCount());
        assertEquals(0, picks.computeHorizontalScrollOffset());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theCircleStrokeSetInDpIsScaledOnce() {
        // 3dp is 6 px at xhdpi, so a 206 px circle frames a 200 px square; the portrait takes its
        // middle 120 px.
        Circle circle = (Circle) LayoutInflater.from(activity).inflate(R.layout.view_pick, null).findViewById(R.id.pick_circle);
        ColorDrawable portrait = new ColorDrawable();
        circle.setPortrait(portrait);
        // Measuring at exactly 206 px and drawing on a bare Canvas is what sets the portrait's
        // bounds: (206 - 120) / 2 = 43, so the portrait spans 43 to 163 on both axes.
        circle.measure(View.MeasureSpec.makeMeasureSpec(206, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(206, View.MeasureSpec.EXACTLY));
        circle.draw(new Canvas());
        assertEquals(new Rect(43, 43, 163, 163), portrait.getBounds());
    }

    @Test
    public void scoresWeighTheMapByTwoAndAHalfTheMetaByOneAndEachHeroByTwo() {
        Hero zarya = hero("zarya");
        HeroScore score = new HeroScore(zarya, new Rank("GOLD", "GOLD", false));
        score.calculate(Arrays.asList(hero("pharah"), hero("genji")), Arrays.asList(hero("mercy"), hero("reinhardt")),
                Collections.singletonList(hanamuraAttack()));
        float map = zarya.getGamemodes().get("Hanamura (attack)");
        float versus = zarya.getVersus().get("pharah") + zarya.getVersus().get("genji");
        float with = zarya.getWith().get("mercy") + zarya.getWith().get("reinhardt");
        // The expected total weighs the map by 2.5, the gold meta value by 1, and each opponent
        // and teammate value by 2; the six contributions are one map, one meta, two opponents and
        // two teammates.
        assertEquals(2.5f * map + zarya.getMetaGold() + 2 * versus + 2 * with, score.getScore(), 1e-5f);
        assertEquals(6, score.getContributions().size());

        // Each map's value counts.
        GameMode oasis = repository.searchGameModes("Oasis").get(0);
        // A null rank and null hero lists leave only the maps, and each map's value is added and
        // weighed by 2.5.
        score = new HeroScore(zarya, null);
        score.calculate(null, null, Arrays.asList(hanamuraAttack(), oasis));
        assertEquals(2.5f * (map + zarya.getGamemodes().get("Oasis (oasis_city_center)")), score.getScore(), 1e-5f);

        // Grandmaster and top 500 share the top meta value; no heroes, no map, nothing else counts.
        score = new HeroScore(zarya, new Rank("TOP500", "TOP500", false));
        score.calculate(null, null, new ArrayList<GameMode>());
        assertEquals(zarya.getMetaTop(), score.getScore(), 0f);
        // With no heroes and no map, the meta value is the only contribution.
        assertEquals(RowType.META, score.getContributions().get(0).getType());
    }

    @Test
    public void eachTipKindWordsItsValueByBandWithAnArrowUpForTheGoodOnes() {
        TipAdapter adapter = new TipAdapter(activity);
        String[] kinds = {"with", "vs", "map", "meta"};
        int[] viewTypes = {0, 1, 2, 4};
        RowType[] rowTypes = {RowType.WITH_TEAMMATE, RowType.VS_OPPONENT, RowType.ON_MAP, RowType.META};
        String[] labels = {"mercy", "genji", "Hanamura-attack", "GOLD"};
        // Each band starts at its lower bound; the last one also holds 1.
        float[] values = {0f, .15f, .25f, .40f, .60f, .75f, .85f, 1f};
        // Bands by value: [0, .15) negative_major, [.15, .25) negative_average, [.25, .40)
        // negative_minor, [.40, .60) neutral, [.60, .75) positive_minor, [.75, .85)
        // positive_average, [.85, 1] positive_major.
        String[] bands = {"negative_major", "negative_average", "negative_minor", "neutral", "positive_minor",
                "positive_average", "positive_major", "positive_major"};
        int[] signs = {R.drawable.ic_arrows_3, R.drawable.ic_arrows_2, R.drawable.ic_arrows_1, R.drawable.ic_equals,
                R.drawable.ic_arrows_1, R.drawable.ic_arrows_2, R.drawable.ic_arrows_3, R.drawable.ic_arrows_3};
        for (int k = 0; k < kinds.length; k++)
            for (int b = 0; b < values.length; b++) {
                // Every case gets a fresh holder for its kind's view type (0 with, 1 vs, 2 map, 4
                // meta) on a throwaway parent.
                TipViewHolder holder = adapter.createTipViewHolder(new FrameLayout(activity), viewTypes[k]);
                holder.bind(new Contribution(labels[k], rowTypes[k], values[b]));
                // The expected word is the string resource named kind_band, found by name, so each
                // of the 4 x 8 cases needs its own resource.
                String word = activity.getString(activity.getResources().getIdentifier(kinds[k] + "_" + bands[b], "string", activity.getPackageName()));
                String text = ((TextView) holder.itemView.findViewById(R.id.tip_text)).getText().toString();
                assertTrue(kinds[k] + " " + values[b] + ": " + text, text.startsWith(word + " "));
                ImageView sign = holder.itemView.findViewById(R.id.tip_sign);
                assertEquals(signs[b], shadowOf(sign.getDrawable()).getCreatedFromResId());
                // The sign has one to three arrows by distance from neutral and is turned by 180
                // degrees from .60 up; for example, .60 gives positive_minor with one arrow turned
                // up.
                assertEquals(values[b] >= .6f ? 180f : 0f, sign.getRotation(), 0f);
            }
    }
}
