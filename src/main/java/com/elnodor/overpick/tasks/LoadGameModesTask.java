/*
 * Searches game modes by name on a worker thread, then stores the result in the shared DraftState
 * singleton as mode options and asks the presenter to reload. The store must come before reload so
 * the presenter reads the new options. start triggers the run, once per instance.
 */
package com.elnodor.overpick.tasks;

import android.os.AsyncTask;

import com.elnodor.overpick.contract.HeroSelectContract.Presenter;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.presenter.GameModePresenter;
import com.elnodor.overpick.draft.DraftState;

import java.util.List;

public class LoadGameModesTask extends AsyncTask<Void, Void, List<GameMode>> {
    private final RepositoryContract repository;
    private final Presenter callback;
    private final String modeName;

    /**
     * The constructor accepts only a GameModePresenter and keeps it as a
     * HeroSelectContract.Presenter.
     */
    public LoadGameModesTask(RepositoryContract repository, GameModePresenter presenter, String modeName) {
        this.repository = repository;
        this.callback = presenter;
        this.modeName = modeName;
    }

    @Override
    public List<GameMode> doInBackground(Void... params) {
        return repository.searchGameModes(modeName);
    }

    public void start() {
        execute();
    }

    @Override
    public void onPostExecute(List<GameMode> data) {
        DraftState.getInstance().setModeOptions(data);
        // Called after the store so the reload sees the fresh list.
        callback.reload();
    }
}
