/*
 * Loads hero scores through a background task started from the constructor and serves them to a
 * list by position. Until setItems is called, the list is empty and getCount returns 0. setItems
 * swaps in the given list and forwards it to the view through setPicks.
 */
package com.elnodor.overpick.presenter;

import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.contract.ScoreListContract;
import com.elnodor.overpick.entities.HeroScore;
import com.elnodor.overpick.tasks.LoadCategoriesTask;

import java.util.ArrayList;
import java.util.List;

public class EntityListPresenter extends BasePresenter implements ScoreListContract.ListCallback {
    private final ScoreListContract.View view;
    private List<HeroScore> items = new ArrayList<>();

    public EntityListPresenter(RepositoryContract repository, ScoreListContract.View view) {
        super(repository);
        this.view = view;
        loadItems();
    }

    private void loadItems() {
        new LoadCategoriesTask(repository, this).start();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HeroScore getItem(int position) {
        return items.get(position);
    }

    @Override
    public void setItems(List<HeroScore> scores) {
        // Keeps the caller's list object itself, so later changes to that list show through
        // getCount and getItem.
        items = scores;
        view.setPicks(scores);
    }
}
