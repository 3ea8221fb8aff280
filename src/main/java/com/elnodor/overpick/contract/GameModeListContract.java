package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.GameMode;

import java.util.List;

public interface GameModeListContract {
    /**
     * The sink works on items, while GameModeView is updated by position.
     */
    interface GameModeSink {
        int getCount();

        GameMode getItem(int aPosition);

        void add(GameMode aItem);

        void addAll(List<GameMode> aItems);

        int getItemType(int aPosition);

        void remove(GameMode aItem);
    }

    interface GameModeView {
        void clear();

        void removeAt(int aRemoveAtPosition);

        void updateItem(int aPosition);
    }
}
