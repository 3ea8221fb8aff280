/*
 * Lets DiffUtil compare two Hero lists, matching heroes by name and rebinding a matched hero only
 * when its featured or active flag differs.
 */
package com.elnodor.overpick.ui.support;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.elnodor.overpick.entities.Hero;

import java.util.List;

public class HeroDiffCallback extends DiffUtil.Callback {
    private final List<Hero> newList;
    private final List<Hero> oldList;

    public HeroDiffCallback(List<Hero> newList, List<Hero> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Name is the identity key, so a renamed hero is reported as one removal plus one
        // insertion rather than a change.
        return oldList.get(oldItemPosition).getName().equals(newList.get(newItemPosition).getName());
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Both flags must match for true; for example featured unchanged but active flipped gives
        // false and triggers a rebind.
        return oldList.get(oldItemPosition).isFeatured() == newList.get(newItemPosition).isFeatured() &&
                oldList.get(oldItemPosition).isActive() == newList.get(newItemPosition).isActive();
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
