package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.RankSelectContract.EntityCallback;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Rank;

import java.util.List;

/**
 * Selects the given rank and reports each rank the repository returns to the callback, one
 * editRank call per item.
 */
public class SaveRoles {
    private final RepositoryContract repository;
    private final EntityCallback callback;
    private final Rank rank;


    public SaveRoles(RepositoryContract repository, EntityCallback callback, Rank rank) {
        this.repository = repository;
        this.callback = callback;
        this.rank = rank;
    }


    public void execute() {
        final List<Rank> items = repository.selectRank(rank);
        for (Rank item : items) {
            callback.editRank(item);
        }
    }
}
