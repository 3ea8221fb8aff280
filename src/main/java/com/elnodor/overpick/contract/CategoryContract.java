/*
 * Pairs a view that applies DiffUtil results with a presenter that serves Category items by
 * position, reloads them and forwards clicks to a RoleRankView delegate.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Category;

public interface CategoryContract {
    interface View {
        void applyDiff(androidx.recyclerview.widget.DiffUtil.DiffResult aDiff);
    }

    interface Presenter {
        int getCount();
        Category getItem(int aPosition);
        void onItemClicked(RankSelectContract.RoleRankView aDelegate, Category aCategory);
        int getItemViewType(int aPosition);
        void reload();
    }
}
