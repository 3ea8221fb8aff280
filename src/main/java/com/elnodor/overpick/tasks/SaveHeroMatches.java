/*
 * Selects one hero as an opponent through the repository and reports every hero the repository
 * returns to the presenter, one addHero call each, in list order.
 */
package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.HeroContract.HeroSelectionPresenter;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Hero;

import java.util.List;

public class SaveHeroMatches {
    private final RepositoryContract repository;
    private final HeroSelectionPresenter callback;
    private final Hero hero;

    public SaveHeroMatches(RepositoryContract repository, HeroSelectionPresenter callback, Hero hero) {
        this.repository = repository;
        this.callback = callback;
        this.hero = hero;
    }


    public void execute() {
        final List<Hero> items = repository.selectOpponent(hero);
        // An empty result makes no calls, and the presenter sees only what the repository
        // returned.
        for (Hero item : items) {
            callback.addHero(item);
        }
    }
}
