/*
 * Lets DiffUtil compare the playable phases of an old and a new GameMode, treating each mode's
 * phase list as the item list; phases match by equals, and contents are judged by the two modes'
 * order values.
 */
package com.elnodor.overpick.ui.support;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.elnodor.overpick.entities.GameMode;

public class GameModeDiffCallback extends DiffUtil.Callback {

    private final GameMode newMode;
    private final GameMode oldMode;

    public GameModeDiffCallback(GameMode newMode, GameMode oldMode) {
        this.newMode = newMode;
        this.oldMode = oldMode;
    }

    @Override
    public int getOldListSize() {
        // A null old mode counts as an empty list, so every new phase is reported as inserted.
        return oldMode != null ? oldMode.getPlayablePhases().size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldMode.getPlayablePhases().get(oldItemPosition).equals(newMode.getPlayablePhases().get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return newMode.getPlayablePhases().size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Positions are ignored: every pair gets the same answer, so a change in order marks all
        // matched phases as changed.
        return oldMode.getOrder() == newMode.getOrder();
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
