package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Hero;

import java.util.List;

public interface HeroSlotContract {
    /**
     * Unlike the game mode sink, this sink also supports swapping and bulk removal.
     */
    interface HeroSink {
        int getCount();

        Hero getItem(int aPosition);

        void swapItems(int aItemA, int aItemB);

        void add(Hero aItem);

        void addAll(List<Hero> aItems);

        int getItemType(int aPosition);

        void remove(Hero aItem);

        void removeAll(List<Hero> aHeroes);
    }

    interface SlotView {
        void clear();

        void removeAt(int aIndex);

        /**
         * Takes several hero indexes at once.
         */
        void highlight(List<Integer> aHeroIndexes);

        void updateItem(int aPosition);

        void moveItem(int aFromPosition, int aToPosition);
    }
}
