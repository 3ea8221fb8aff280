/*
 * Clears the opponents in the repository and passes the returned list to the presenter in a single
 * setHeroes call.
 */
package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.HeroContract.HeroSelectionPresenter;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.presenter.HeroPickPresenter;


public class SaveHeroes {
    private final RepositoryContract repository;
    private final HeroSelectionPresenter view;

    /**
     * The constructor accepts only a HeroPickPresenter and keeps it as a HeroSelectionPresenter.
     */
    public SaveHeroes(RepositoryContract repository, HeroPickPresenter presenter) {
        this.repository = repository;
        this.view = presenter;
    }

    public void execute() {
        view.setHeroes(repository.clearOpponents());
    }
}
