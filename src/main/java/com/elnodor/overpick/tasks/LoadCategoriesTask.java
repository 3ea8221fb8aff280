/*
 * Loads hero suggestions away from the UI thread and delivers them to a list callback. start calls
 * AsyncTask.execute, doInBackground queries the repository on a worker thread, and onPostExecute
 * passes the result to setItems on the main thread.
 */
package com.elnodor.overpick.tasks;

import android.os.AsyncTask;

import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.contract.ScoreListContract;
import com.elnodor.overpick.contract.ScoreListContract.ListCallback;
import com.elnodor.overpick.entities.HeroScore;

import java.util.List;

public class LoadCategoriesTask extends AsyncTask<Void, Void, List<HeroScore>> {
    private final RepositoryContract repository;
    private final ListCallback callback;


    public LoadCategoriesTask(RepositoryContract repository, ScoreListContract.ListCallback callback) {

        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public List<HeroScore> doInBackground(Void... params) {
        return repository.getHeroSuggestions();
    }

    /**
     * An AsyncTask instance can run only once, so each new load needs a new task object.
     */
    public void start() {
        execute();
    }

    @Override
    public void onPostExecute(List<HeroScore> items) {
        // Receives whatever list the repository returned, unchanged.
        callback.setItems(items);
    }

}
