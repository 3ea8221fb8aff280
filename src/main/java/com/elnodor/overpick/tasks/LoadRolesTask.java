/*
 * Fetches the repository's rank options on a worker thread and, on the main thread, stores them in
 * the DraftState singleton as stage options before asking the rank presenter to reload. start
 * triggers the run, once per instance.
 */
package com.elnodor.overpick.tasks;

import android.os.AsyncTask;

import com.elnodor.overpick.contract.RankContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Rank;
import com.elnodor.overpick.draft.DraftState;

import java.util.List;

public class LoadRolesTask extends AsyncTask<Void, Void, List<Rank>> {
    private final RepositoryContract repository;
    private final RankContract.Presenter callback;

    public LoadRolesTask(RepositoryContract repository, RankContract.Presenter presenter) {
        this.repository = repository;
        this.callback = presenter;
    }

    @Override
    public List<Rank> doInBackground(Void... data) {
        return repository.getRankOptions();
    }

    public void start() {
        execute();
    }

    @Override
    public void onPostExecute(List<Rank> data) {
        DraftState.getInstance().setStageOptions(data);
        // Called after the store so the reload sees the new options.
        callback.reload();
    }
}
