package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.entities.Contribution;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.entities.HeroScore;
import com.elnodor.overpick.entities.Rank;

import java.util.List;

/**
 * Single entry point for heroes, game modes, ranks, categories, scores and contributions.
 */
public interface RepositoryContract {
    int getVersion();

    String getSourceName();

    List<Hero> getHeroes();

    List<Hero> findHeroes(String aUserInput);

    /**
     * This After/Before pair, and those for game modes, ranks and categories, take the current
     * item as the anchor.
     */
    List<Hero> getHeroesAfter(Hero aSelection);

    List<Hero> getHeroesBefore(Hero aSelection);

    List<Hero> getFeaturedHeroes();

    List<GameMode> getGameModes();

    List<GameMode> findGameModes(String aUserInput);

    List<GameMode> getGameModesAfter(GameMode aSelection);

    List<GameMode> getGameModesBefore(GameMode aSelection);

    List<HeroScore> getHeroScores();

    List<Hero> getVersusHeroes(Hero aHero);

    List<Hero> getWithHeroes(Hero aHero);

    List<Rank> getRanks();

    List<Rank> getRanksVisible();

    /**
     * Three separate state checks; this interface declares no relation among them.
     */
    boolean isLoaded();

    boolean isReady();

    boolean hasData();

    List<Hero> getActiveHeroes();

    /**
     * Both move and swap take two entry indexes.
     */
    void moveEntry(int aEntryIndex, int aEntryIndex2);

    void swapEntries(int aEntryIndex, int aEntryIndex2);

    List<GameMode> getGameModesEnabled();

    /**
     * Contributions are fetched for one HeroScore at a time.
     */
    List<Contribution> getContributions(HeroScore aHeroSelected);

    List<Rank> getRanksAfter(Rank aRank);

    List<Rank> getRanksBefore(Rank aRank);

    List<Category> getCategories();

    List<Category> getCategoriesAfter(Category aCategory);

    List<Category> getCategoriesBefore(Category aCategory);

    List<Category> getCategoriesVisible();

    List<Hero> getPlayableHeroes();

    void saveHero(Hero aHero);

    boolean isGameModeEnabled(GameMode aGamemode);

    void updateGameMode(GameMode aGamemode);
}
