/*
 * Lets DiffUtil compare two GameMode lists: modes with equal names count as the same item, and a
 * matched item is rebound only when its enabled flag differs.
 */
package com.elnodor.overpick.ui.support;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.elnodor.overpick.entities.GameMode;

import java.util.List;

public class GameModeListDiffCallback extends DiffUtil.Callback {
    private final List<GameMode> newList;
    private final List<GameMode> oldList;

    /**
     * Argument order is new list first, then old, the reverse of the old-then-new position
     * parameters DiffUtil passes to the methods below.
     */
    public GameModeListDiffCallback(List<GameMode> newList, List<GameMode> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getName().equals(newList.get(newItemPosition).getName());
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).isEnabled() == newList.get(newItemPosition).isEnabled();
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Returning the base result, null, makes DiffUtil issue a plain change notification with
        // no payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
