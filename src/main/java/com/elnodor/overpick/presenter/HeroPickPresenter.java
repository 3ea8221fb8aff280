/*
 * Presents the hero pick selection. Reset, select and deselect each start a save task with the
 * repository and this presenter. The remaining calls forward heroes to the view or read settings
 * from the repository.
 */
package com.elnodor.overpick.presenter;

import com.elnodor.overpick.contract.HeroContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.tasks.SaveHeroMatches;
import com.elnodor.overpick.tasks.SaveHeroes;
import com.elnodor.overpick.tasks.SaveRelatedHeroes;

import java.util.List;

/**
 * Same actions as HeroBanPresenter. Only the save task started by reset, selectHero and
 * deselectHero differs.
 */
public class HeroPickPresenter extends DetailPresenter implements HeroContract.HeroSelectionPresenter {
    private final HeroContract.HeroSelectionView view;

    public HeroPickPresenter(RepositoryContract repository, HeroContract.HeroSelectionView view) {
        super(repository);
        this.view = view;
    }

    @Override
    public void reset() {
        new SaveHeroes(repository, this).execute();
    }

    @Override
    public void selectHero(Hero option) {
        new SaveHeroMatches(repository, this, option).execute();
    }

    @Override
    public void setHeroes(List<Hero> items) {
        // Hands the list to the view without storing it; this presenter keeps no hero list.
        view.setSelectedHeroes(items);
    }

    @Override
    public int getSlotCount() {
        // The slot count is the repository's items-per-page value, read fresh each time.
        return repository.getItemsPerPage();
    }

    @Override
    public void addHero(Hero hero) {
        // Adding only updates the view; unlike selectHero, no task runs.
        view.addSelectedHero(hero);
    }

    @Override
    public String getAnimationStyle() {
        return repository.getAnimationStyle();
    }

    @Override
    public void removeHero(Hero hero) {
        view.removeSelectedHero(hero);
    }

    @Override
    public void deselectHero(Hero hero) {
        new SaveRelatedHeroes(repository, this, hero).execute();
    }
}
