/*
 * Loads the sorted stats for one hero score on a worker thread and hands them to a result sink on
 * the main thread. The hero score is fixed at construction, so a different score needs a new task.
 * start triggers the run, once per instance.
 */
package com.elnodor.overpick.tasks;

import android.os.AsyncTask;

import com.elnodor.overpick.contract.ContributionListContract;
import com.elnodor.overpick.contract.ContributionListContract.ResultSink;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Contribution;
import com.elnodor.overpick.entities.HeroScore;

import java.util.List;

public class LoadTagsTask extends AsyncTask<Void, Void, List<Contribution>> {
    private final RepositoryContract repository;
    private final ResultSink callback;
    private final HeroScore heroScore;

    /**
     * The hero score comes first in the argument list, ahead of the repository and the callback.
     */
    public LoadTagsTask(HeroScore heroScore, RepositoryContract repository, ContributionListContract.ResultSink callback) {
        this.repository = repository;
        this.callback = callback;
        this.heroScore = heroScore;
    }

    @Override
    public List<Contribution> doInBackground(Void... params) {
        return repository.getSortedStats(heroScore);
    }

    public void start() {
        execute();
    }

    @Override
    public void onPostExecute(List<Contribution> items) {
        // Receives the repository's list unchanged.
        callback.setItems(items);
    }
}
