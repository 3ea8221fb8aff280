package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.GameModeContract.GameModeCallback;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.presenter.GameModeActionPresenter;

import java.util.List;

/**
 * Removes each mode the repository returns for the given mode from the presenter. An empty
 * result makes no calls.
 */
public class SaveGameModesFor {
    private final RepositoryContract repository;
    private final GameModeCallback view;
    private final GameMode mode;

    public SaveGameModesFor(RepositoryContract repository, GameModeActionPresenter presenter, GameMode mode) {
        this.repository = repository;
        this.view = presenter;
        this.mode = mode;
    }

    public void execute() {
        final List<GameMode> modes = repository.deselectGameMode(mode);
        // The loop variable shadows the mode field. Inside the loop it is each returned mode, not
        // the one passed in.
        for (GameMode mode : modes) {
            view.removeMode(mode);
        }
    }
}
