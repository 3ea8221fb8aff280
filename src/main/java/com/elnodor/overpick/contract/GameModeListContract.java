/*
 * Pairs a sink that holds GameMode items, sets or clears one mode or replaces the whole list, with
 * a view that is told to refresh or about one insertion or removal by position.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.GameMode;

import java.util.List;

public interface GameModeListContract {
    interface GameModeSink {
        int getCount();

        GameMode getItem(int aPosition);

        void setMode(GameMode aItem);

        void setModes(List<GameMode> aItems);

        int getItemViewType(int aPosition);

        void clearMode(GameMode aItem);
    }

    interface GameModeView {
        void refresh();

        void onItemRemoved(int aRemoveAtPosition);

        void onItemInserted(int aPosition);
    }
}
