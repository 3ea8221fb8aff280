package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.GameModeContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.presenter.GameModeActionPresenter;

import java.util.List;

/**
 * Hands each cleared game mode to the presenter through removeMode, in repository order. An
 * empty list makes no calls.
 */
public class SaveGameModes {

    private final RepositoryContract repository;
    private final GameModeContract.GameModeCallback view;


    public SaveGameModes(RepositoryContract repository, GameModeActionPresenter presenter) {
        this.repository = repository;
        this.view = presenter;
    }

    public void execute() {
        final List<GameMode> items = repository.clearGameModes();
        for (GameMode gameMode : items) {
            view.removeMode(gameMode);
        }
    }
}
