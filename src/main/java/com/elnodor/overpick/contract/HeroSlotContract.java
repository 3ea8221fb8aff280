/*
 * Pairs a sink of Hero slots with a view. The sink can move an item between positions, set or
 * clear one hero, and set or clear a list. The view is told about a refresh, single or batch
 * removals, insertions and moves by index.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Hero;

import java.util.List;

public interface HeroSlotContract {
    interface HeroSink {
        int getCount();

        Hero getItem(int aPosition);

        void moveItem(int aFromPosition, int aToPosition);

        void setHero(Hero aItem);

        void setHeroes(List<Hero> aItems);

        int getItemViewType(int aPosition);

        void clearHero(Hero aItem);

        void clearHeroes(List<Hero> aHeroes);
    }

    interface View {
        void refresh();

        void onItemRemoved(int aIndex);

        void removeItems(List<Integer> aHeroIndexes);

        void onItemInserted(int aPosition);

        void onItemMoved(int aFromPosition, int aToPosition);
    }
}
