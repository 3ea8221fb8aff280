package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.entities.Rank;

public interface RankSelectContract {
    /**
     * Repeats each RoleRankView action and adds reset and getTitle.
     */
    interface EntityCallback {
        void reset();
        void selectRank(Rank aRank);
        void selectCategory(Category aCategory);
        String getTitle();
        void deselectRank(Rank aRank);
        void deselectCategory(Category aCategory);
        void highlightRank(Rank aRank);
        void highlightCategory(Category aCategory);
        void clearRank(Rank aRank);
        void clearCategory(Category aCategory);
    }

    /**
     * Every action comes in two forms, one taking a rank and one taking a category.
     */
    interface RoleRankView {
        void selectRank(Rank aRank);
        void selectCategory(Category aCategory);
        void deselectRank(Rank aRank);
        void deselectCategory(Category aCategory);
        void highlightRank(Rank aRank);
        void highlightCategory(Category aCategory);
        void clearRank(Rank aRank);
        void clearCategory(Category aCategory);
    }
}
