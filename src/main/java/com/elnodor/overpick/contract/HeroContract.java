package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Hero;

import java.util.List;

public interface HeroContract {
    /**
     * Presenter side: heroes are selected, deselected, focused or removed one at a time, but set
     * as a whole list.
     */
    interface HeroSelectionPresenter {
        void start();
        void select(Hero aHero);
        void setHeroes(List<Hero> aHeroes);
        int getCount();
        void deselect(Hero aHero);
        String getTitle();
        void focus(Hero aHero);
        void remove(Hero aHero);
    }

    /**
     * The view receives either single heroes or a whole list.
     */
    interface HeroSelectionView {
        void showHero(Hero aHero);
        void showHeroes(List<Hero> aHeroes);
        void addHero(Hero aHero);

        void removeHero(Hero aHero);
        void highlightHero(Hero aHero);
    }
}
