/*
 * Splits hero selection in two: a presenter that owns the hero list, selects, deselects, adds,
 * removes and resets heroes and reports slot count and animation style, and a view that receives
 * selection changes and the selected heroes.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Hero;

import java.util.List;

public interface HeroContract {
    interface HeroSelectionPresenter {
        void reset();
        void selectHero(Hero aHero);
        void setHeroes(List<Hero> aHeroes);
        int getSlotCount();
        void deselectHero(Hero aHero);
        String getAnimationStyle();
        void addHero(Hero aHero);
        void removeHero(Hero aHero);
    }

    interface HeroSelectionView {
        void onHeroSelected(Hero aHero);
        void setSelectedHeroes(List<Hero> aHeroes);
        void addSelectedHero(Hero aHero);

        void removeSelectedHero(Hero aHero);
        void onHeroDeselected(Hero aHero);
    }
}
