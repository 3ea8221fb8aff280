package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.EntityContract.EntityCallback;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Category;

import java.util.List;

/**
 * For the given category, removes each entry the repository returns from the callback, one
 * removeEntity call per item. An empty result makes no calls.
 */
public class SaveMapEntries {
    private final RepositoryContract repository;
    private final EntityCallback callback;
    private final Category map;

    public SaveMapEntries(RepositoryContract repository, EntityCallback callback, Category map) {
        this.repository = repository;
        this.callback = callback;
        this.map = map;
    }


    public void execute() {
        final List<Category> items = repository.getRoleFilters(map);
        for (Category item : items) {
            callback.removeEntity(item);
            repository.getAllTeammates();
        }
    }
}
