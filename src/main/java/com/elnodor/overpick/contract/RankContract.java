package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Rank;

public interface RankContract {
    interface View2 {
        void setCallback(androidx.recyclerview.widget.f.b aCallback);
    }

    /**
     * Binding passes each rank to a RoleRankView delegate.
     */
    interface Presenter {
        int getCount();
        Rank getItem(int aPosition);
        void bind(RankSelectContract.RoleRankView aDelegate, Rank aRank);
        int getViewType(int aPosition);
        void clear();
    }
}
