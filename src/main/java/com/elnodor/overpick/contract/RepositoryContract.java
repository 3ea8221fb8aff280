/*
 * Data access for the picker. Teammates, opponents, game modes, ranks and role categories can be
 * searched, selected, removed or cleared, and each such call returns a List of that entity type.
 * It also yields hero suggestions as HeroScore items with their Contribution rows, stored
 * selections, slot swaps and inserts. It reports page size, animation style and the keep-awake
 * setting.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.entities.Contribution;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.entities.HeroScore;
import com.elnodor.overpick.entities.Rank;

import java.util.List;

public interface RepositoryContract {
    int getItemsPerPage();

    String getAnimationStyle();

    List<Hero> clearTeammates();

    List<Hero> searchHeroes(String aUserInput);

    /**
     * This pair, and those for opponents, game modes, ranks and categories, take the item that is
     * selected or removed.
     */
    List<Hero> selectTeammate(Hero aSelection);

    List<Hero> removeTeammate(Hero aSelection);

    List<Hero> clearOpponents();

    List<GameMode> clearGameModes();

    List<GameMode> searchGameModes(String aUserInput);

    List<GameMode> selectGameMode(GameMode aSelection);

    List<GameMode> deselectGameMode(GameMode aSelection);

    /**
     * Each suggestion is a HeroScore, which carries a score together with the Contribution rows
     * behind it.
     */
    List<HeroScore> getHeroSuggestions();

    List<Hero> selectOpponent(Hero aHero);

    List<Hero> removeOpponent(Hero aHero);

    List<Rank> getRankOptions();

    List<Rank> clearRanks();

    /**
     * The two delete-all calls clear a table and report whether that worked.
     */
    boolean deleteAllHeroes();

    boolean deleteAllGameModes();

    boolean isKeepScreenAwake();

    List<Hero> getStoredTeammates();

    /**
     * Both swaps take two slot indexes.
     */
    void swapOpponentSlots(int aFirst, int aSecond);

    void swapTeammateSlots(int aFirst, int aSecond);

    List<GameMode> getStoredGameModes();

    List<Contribution> getSortedStats(HeroScore aHeroSelected);

    List<Rank> selectRank(Rank aRank);

    List<Rank> deselectRank(Rank aRank);

    List<Category> getRoleOptions();

    List<Category> selectRole(Category aCategory);

    List<Category> deselectRole(Category aCategory);

    List<Category> clearRoles();

    List<Hero> getStoredOpponents();

    void insertHero(Hero aHero);

    /**
     * Returns a yes-or-no membership answer, whereas the select and deselect calls return a list.
     */
    boolean isGameModeSelected(GameMode aGamemode);

    void insertGameMode(GameMode aGamemode);
}
