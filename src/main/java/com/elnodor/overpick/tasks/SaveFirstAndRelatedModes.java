package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.GameModeContract.GameModeCallback;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.presenter.GameModeActionPresenter;

import java.util.List;

public class SaveFirstAndRelatedModes {
    private final RepositoryContract repository;
    private final GameModeCallback view;
    private final GameMode mode;

    public SaveFirstAndRelatedModes(RepositoryContract repository, GameModeActionPresenter mainPresenter, GameMode mode) {
        this.repository = repository;
        this.view = mainPresenter;
        this.mode = mode;
    }

    public void execute() {
        final List<GameMode> selectedModes = repository.getStoredGameModes();
        // Only the first selected mode is removed. The check keeps get(0) from throwing on an empty
        // selection.
        if (!selectedModes.isEmpty()) {
            view.removeMode(selectedModes.get(0));
        }

        // The add runs after the removal, so a first mode that is also related ends up added.
        final List<GameMode> relatedModes = repository.selectGameMode(mode);
        for (GameMode relatedMode : relatedModes) {
            view.addMode(relatedMode);
        }
    }
}
