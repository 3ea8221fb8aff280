package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.RankSelectContract.EntityCallback;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Rank;

import java.util.List;

/**
 * Deselects the given rank and reports each entry the repository returns to the callback, one
 * editRank call each. An empty result makes no calls.
 */
public class SaveRoleEntries {
    private final RepositoryContract repository;
    private final EntityCallback callback;
    private final Rank rank;

    public SaveRoleEntries(RepositoryContract repository, EntityCallback callback, Rank rank) {
        this.repository = repository;
        this.callback = callback;
        this.rank = rank;
    }


    public void execute() {
        final List<Rank> items = repository.deselectRank(rank);
        for (Rank item : items) {
            callback.editRank(item);
        }
    }
}
