package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.EntityContract.EntityCallback;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Rank;

import java.util.List;

/**
 * For the given rank, removes each entry the repository returns from the callback, one
 * removeEntity call each. An empty result makes no calls.
 */
public class SaveRoleEntries {
    private final RepositoryContract repository;
    private final EntityCallback callback;
    private final Rank role;

    public SaveRoleEntries(RepositoryContract repository, EntityCallback callback, Rank role) {
        this.repository = repository;
        this.callback = callback;
        this.role = role;
    }


    public void execute() {
        final List<Rank> items = repository.getRankFilters(role);
        for (Rank item : items) {
            callback.removeEntity(item);
        }
    }
}
