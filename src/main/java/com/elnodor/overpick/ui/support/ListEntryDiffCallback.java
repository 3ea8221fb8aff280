/*
 * Lets DiffUtil compare two Category lists: categories with equal names are the same item, and a
 * matched item is rebound only when its visibility flag differs.
 */
package com.elnodor.overpick.ui.support;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.elnodor.overpick.entities.Category;

import java.util.List;

public class ListEntryDiffCallback extends DiffUtil.Callback {
    private final List<Category> newList;
    private final List<Category> oldList;

    public ListEntryDiffCallback(List<Category> newList, List<Category> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // getName must not return null for old items, since equals is called on it; a null name on
        // the new item simply fails to match.
        return oldList.get(oldItemPosition).getName().equals(newList.get(newItemPosition).getName());
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).isVisible() == newList.get(newItemPosition).isVisible();
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
