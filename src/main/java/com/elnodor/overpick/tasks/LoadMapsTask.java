/*
 * Fetches the repository's role options on a worker thread and, on the main thread, stores them in
 * the DraftState singleton as ban options before asking the category presenter to reload. start
 * triggers the run, once per instance.
 */
package com.elnodor.overpick.tasks;

import android.os.AsyncTask;

import com.elnodor.overpick.contract.CategoryContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.draft.DraftState;

import java.util.List;

public class LoadMapsTask extends AsyncTask<Void, Void, List<Category>> {
    private final RepositoryContract repository;
    private final CategoryContract.Presenter callback;


    public LoadMapsTask(RepositoryContract repository, CategoryContract.Presenter presenter) {

        this.repository = repository;
        this.callback = presenter;
    }

    @Override
    public List<Category> doInBackground(Void... data) {
        return repository.getRoleOptions();
    }

    public void start() {
        execute();
    }

    @Override
    public void onPostExecute(List<Category> data) {
        DraftState.getInstance().setBanOptions(data);
        // Called after the store so the reload sees the new options.
        callback.reload();
    }
}
