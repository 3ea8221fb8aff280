package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.GameMode;

public interface GameModeContract {
    /**
     * Callback for showing, hiding, selecting and toggling game modes, plus a title and a count.
     */
    interface GameModeCallback {
        void clear();

        void show(GameMode aGameMode);

        String getTitle();

        void hide(GameMode aGameMode);

        int getCount();

        void select(GameMode aGameMode);

        void toggle(GameMode aGameMode);
    }

    /**
     * Every click action receives the affected game mode.
     */
    interface ClickListener {
        void onSelect(GameMode aGameMode);

        void onEdit(GameMode aGameMode);

        void onDelete(GameMode aGameMode);

        void onToggle(GameMode aGameMode);
    }
}
