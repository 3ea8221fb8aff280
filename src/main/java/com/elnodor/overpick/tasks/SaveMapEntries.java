package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.RankSelectContract.EntityCallback;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Category;

import java.util.List;

/**
 * Deselects the given category and reports each entry the repository returns to the callback, one
 * editRole call per item; the teammates are cleared. An empty result makes no calls.
 */
public class SaveMapEntries {
    private final RepositoryContract repository;
    private final EntityCallback callback;
    private final Category role;

    public SaveMapEntries(RepositoryContract repository, EntityCallback callback, Category role) {
        this.repository = repository;
        this.callback = callback;
        this.role = role;
    }


    public void execute() {
        final List<Category> items = repository.deselectRole(role);
        for (Category item : items) {
            callback.editRole(item);
            repository.clearTeammates();
        }
    }
}
