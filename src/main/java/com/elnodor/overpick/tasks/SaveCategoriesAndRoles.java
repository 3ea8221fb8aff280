/*
 * Two passes run in a fixed order: all roles are cleared and reported first, then all ranks, so
 * every removeRole call comes before any removeRank call.
 */
package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.RankSelectContract.EntityCallback;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.entities.Rank;

import java.util.List;

/**
 * Clears role and rank; each cleared one goes to the EntityCallback's removeRole / removeRank.
 */
public class SaveCategoriesAndRoles {
    private final RepositoryContract repository;
    private final EntityCallback callback;

    public SaveCategoriesAndRoles(RepositoryContract repository, EntityCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }


    public void execute() {
        List<Category> categories = repository.clearRoles();
        // An empty list makes no removeRole calls.
        for (Category category : categories) {
            callback.removeRole(category);
        }

        // This runs whether or not any roles were cleared.
        final List<Rank> ranks = repository.clearRanks();
        for (Rank rank : ranks) {
            callback.removeRank(rank);
        }
    }
}
