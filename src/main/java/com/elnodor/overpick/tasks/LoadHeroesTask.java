/*
 * Searches heroes by name on a worker thread, writes the result into the shared DraftState
 * singleton, then asks the hero-list presenter to reload. The write must come before reload so the
 * presenter sees the new heroes. start triggers the run, once per instance.
 */
package com.elnodor.overpick.tasks;

import android.os.AsyncTask;

import com.elnodor.overpick.contract.HeroListContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.draft.DraftState;

import java.util.List;

public class LoadHeroesTask extends AsyncTask<Void, Void, List<Hero>> {
    private final RepositoryContract repository;
    private final HeroListContract.Presenter callback;
    private final String heroName;

    public LoadHeroesTask(RepositoryContract repository, HeroListContract.Presenter presenter, String heroName) {
        this.repository = repository;
        this.callback = presenter;
        this.heroName = heroName;
    }

    @Override
    public List<Hero> doInBackground(Void... params) {
        return repository.searchHeroes(heroName);
    }

    public void start() {
        execute();
    }

    @Override
    public void onPostExecute(List<Hero> data) {
        DraftState.getInstance().setHeroes(data);
        // Called after setHeroes so the reload reads the fresh list.
        callback.reload();
    }
}
