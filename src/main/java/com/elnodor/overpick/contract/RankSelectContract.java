package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.entities.Rank;

public interface RankSelectContract {
    /**
     * Repeats each RoleRankView action and adds openPicker (the reset) and getTitle.
     */
    interface EntityCallback {
        void openPicker();
        void showRank(Rank aRank);
        void showRole(Category aCategory);
        String getTitle();
        void addRank(Rank aRank);
        void addRole(Category aCategory);
        void editRank(Rank aRank);
        void editRole(Category aCategory);
        void removeRank(Rank aRank);
        void removeRole(Category aCategory);
    }

    /**
     * Every action comes in two forms, one taking a rank and one taking a category.
     */
    interface RoleRankView {
        void showPlain(Rank aRank);
        void showPlain(Category aCategory);
        void showHighlighted(Rank aRank);
        void showHighlighted(Category aCategory);
        void onEdit(Rank aRank);
        void onEdit(Category aCategory);
        void onRemove(Rank aRank);
        void onRemove(Category aCategory);
    }
}
