/*
 * Clears the teammates in the repository and passes the returned list to the presenter in a single
 * setHeroes call.
 */
package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.HeroContract.HeroSelectionPresenter;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Hero;


public class SaveHeroSelection {
    private final RepositoryContract repository;
    private final HeroSelectionPresenter callback;

    public SaveHeroSelection(RepositoryContract repository, HeroSelectionPresenter callback) {
        this.repository = repository;
        this.callback = callback;
    }


    public void execute() {
        // The clear must run first, because its return value is what the presenter receives.
        callback.setHeroes(repository.clearTeammates());
    }
}
