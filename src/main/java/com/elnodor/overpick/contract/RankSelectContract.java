/*
 * Describes how ranks and role categories are selected. A view receives select, deselect, edit and
 * remove events for both Rank and Category through overloads. A callback carries the matching
 * actions under names that name the type.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.entities.Rank;

public interface RankSelectContract {
    /**
     * Repeats each RoleRankView action and adds reset and getAnimationStyle.
     */
    interface EntityCallback {
        void reset();
        void selectRank(Rank aRank);
        void selectRole(Category aCategory);
        String getAnimationStyle();
        void deselectRank(Rank aRank);
        void deselectRole(Category aCategory);
        void editRank(Rank aRank);
        void editRole(Category aCategory);
        void removeRank(Rank aRank);
        void removeRole(Category aCategory);
    }

    /**
     * Each event is overloaded so one listener can handle both Rank and Category, and the
     * argument's static type picks which method runs.
     */
    interface RoleRankView {
        void onSelected(Rank aRank);
        void onSelected(Category aCategory);
        void onDeselected(Rank aRank);
        void onDeselected(Category aCategory);
        void onEdit(Rank aRank);
        void onEdit(Category aCategory);
        void onRemove(Rank aRank);
        void onRemove(Category aCategory);
    }
}
