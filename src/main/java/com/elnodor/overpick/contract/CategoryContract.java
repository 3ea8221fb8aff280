package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Category;

public interface CategoryContract {
    interface View2 {
        void setCallback(androidx.recyclerview.widget.f.b aCallback);
    }

    /**
     * Uses the same RoleRankView delegate type as RankContract for binding.
     */
    interface Presenter {
        int getCount();
        Category getItem(int aPosition);
        void bind(RankSelectContract.RoleRankView aDelegate, Category aCategory);
        int getViewType(int aPosition);
        void clear();
    }
}
