/*
 * Reads the keep-screen-awake flag from the repository on a worker thread, then passes it to a
 * BooleanCallback on the main thread. start triggers the run.
 */
package com.elnodor.overpick.tasks;

import android.os.AsyncTask;

import com.elnodor.overpick.contract.PlayerContract.BooleanCallback;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.presenter.SlotPresenter;

public class LoadFlagTask extends AsyncTask<Void, Void, Boolean> {
    private final RepositoryContract repository;
    private final BooleanCallback callback;

    /**
     * The constructor accepts only a SlotPresenter and keeps it as a BooleanCallback.
     */
    public LoadFlagTask(RepositoryContract repository, SlotPresenter callback) {

        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        return repository.isKeepScreenAwake();
    }

    /**
     * A task instance can be started only once.
     */
    public void start() {
        execute();
    }

    @Override
    public void onPostExecute(Boolean flag) {
        // This runs on the main thread, where the screen setting can be applied.
        callback.setKeepScreenOn(flag);
    }

}
