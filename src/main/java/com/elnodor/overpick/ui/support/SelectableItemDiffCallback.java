/*
 * Lets DiffUtil compare two Rank lists, matching ranks by name and rebinding a matched rank only
 * when its visibility flag changes, and logs each comparison result at debug level.
 */
package com.elnodor.overpick.ui.support;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.elnodor.overpick.entities.Rank;

import java.util.List;

public class SelectableItemDiffCallback extends DiffUtil.Callback {

    private final List<Rank> newList;
    private final List<Rank> oldList;

    public SelectableItemDiffCallback(List<Rank> newList, List<Rank> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Name equality is the identity key; a renamed rank is reported as one removal and one
        // insertion.
        boolean areTheSame =
                oldList.get(oldItemPosition).getName().equals(newList.get(newItemPosition).getName());

        // Called for many candidate pairs while DiffUtil searches for matches, so this can log far
        // more lines than the list holds.
        Log.d("asdasd", "areTheSame: "+areTheSame);
        return areTheSame;
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    /**
     * The result is true when visibility is unchanged; DiffUtil then skips the rebind.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        boolean visibilityUnchanged =
                oldList.get(oldItemPosition).isVisible() == newList.get(newItemPosition).isVisible();

        // Logs once per matched pair that DiffUtil checks, so large lists produce many log lines.
        Log.d("asdasd", "selectionStatusChanged: "+visibilityUnchanged);
        return visibilityUnchanged;
    }


    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
