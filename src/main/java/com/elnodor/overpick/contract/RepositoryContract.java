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
    int getItemsPerPage();

    String getAnimationStyle();

    List<Hero> getAllTeammates();

    List<Hero> searchHeroes(String aUserInput);

    /**
     * This pair, and those for opponents, game modes, ranks and categories, take the item that is
     * selected or removed.
     */
    List<Hero> getTeammatesOf(Hero aSelection);

    List<Hero> getTeammates(Hero aSelection);

    List<Hero> getAllOpponents();

    List<GameMode> getGameModes();

    List<GameMode> searchGameModes(String aUserInput);

    List<GameMode> getMapModes(GameMode aSelection);

    List<GameMode> getRelatedGameModes(GameMode aSelection);

    List<HeroScore> getHeroSuggestions();

    List<Hero> getOpponentsOf(Hero aHero);

    List<Hero> getOpponentHeroes(Hero aHero);

    List<Rank> getRankOptions();

    List<Rank> getAllRanks();

    /**
     * The two saved checks clear a table and report whether that worked.
     */
    boolean isHeroSaved();

    boolean isMapSaved();

    boolean isKeepScreenAwake();

    List<Hero> getStoredTeammates();

    /**
     * Both move and swap take two entry indexes.
     */
    void moveHero(int aEntryIndex, int aEntryIndex2);

    void swapHeroes(int aEntryIndex, int aEntryIndex2);

    List<GameMode> getStoredGameModes();

    /**
     * Contributions are fetched for one HeroScore at a time.
     */
    List<Contribution> getSortedStats(HeroScore aHeroSelected);

    List<Rank> getSimilarRanks(Rank aRank);

    List<Rank> getRankFilters(Rank aRank);

    List<Category> getRoleOptions();

    List<Category> getSimilarRoles(Category aCategory);

    List<Category> getRoleFilters(Category aCategory);

    List<Category> getAllRoles();

    List<Hero> getStoredOpponents();

    void deleteHero(Hero aHero);

    boolean isGameModeFavorite(GameMode aGamemode);

    void deleteGameMode(GameMode aGamemode);
}
