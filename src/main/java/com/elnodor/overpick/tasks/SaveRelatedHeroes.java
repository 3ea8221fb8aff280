/*
 * Removes one opponent through the repository and reports every hero the repository returns to the
 * presenter, one removeHero call each, in list order.
 */
package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.HeroContract.HeroSelectionPresenter;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Hero;

import java.util.List;

public class SaveRelatedHeroes {
    private final RepositoryContract repository;
    private final HeroSelectionPresenter view;
    private final Hero hero;

    public SaveRelatedHeroes(RepositoryContract repository, HeroSelectionPresenter presenter, Hero hero) {
        this.repository = repository;
        this.view = presenter;
        this.hero = hero;
    }

    public void execute() {
        final List<Hero> items = repository.removeOpponent(hero);
        // An empty result makes no calls, and the presenter sees only what the repository
        // returned.
        for (Hero item : items) {
            view.removeHero(item);
        }
    }
}
