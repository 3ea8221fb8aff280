/*
 * Splits game mode handling in two: a callback that adds, removes, selects, deselects and resets
 * modes and reports slot count and animation style, and a listener that receives the four matching
 * click events.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.GameMode;

public interface GameModeContract {
    interface GameModeCallback {
        void reset();

        void deselectMode(GameMode aGameMode);

        String getAnimationStyle();

        void removeMode(GameMode aGameMode);

        int getSlotCount();

        void addMode(GameMode aGameMode);

        void selectMode(GameMode aGameMode);
    }

    interface ClickListener {
        void onModeSelected(GameMode aGameMode);

        void onModeDeselected(GameMode aGameMode);

        void onModeAdded(GameMode aGameMode);

        void onModeRemoved(GameMode aGameMode);
    }
}
