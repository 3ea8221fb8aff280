/*
 * Pairs a view that applies DiffUtil results with a presenter that serves Rank items by position,
 * reloads them and forwards clicks to a RoleRankView delegate.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Rank;

public interface RankContract {
    interface View {
        void applyDiff(androidx.recyclerview.widget.DiffUtil.DiffResult aDiff);
    }

    interface Presenter {
        int getCount();
        Rank getItem(int aPosition);
        void onItemClicked(RankSelectContract.RoleRankView aDelegate, Rank aRank);
        int getItemViewType(int aPosition);
        void reload();
    }
}
