/*
 * Reads the stored game modes, adds one DummyGameMode placeholder when there are none, and hands
 * the list to the game-mode sink in one setModes call.
 */
package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.GameModeListContract.GameModeSink;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.DummyGameMode;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.presenter.GameModeSlotPresenter;

import java.util.List;

public class EnsureOneGameMode {
    private final RepositoryContract repository;
    private final GameModeSink sink;

    /**
     * The presenter arrives as its concrete type and is kept only as a GameModeSink, so callers
     * must pass that presenter class.
     */
    public EnsureOneGameMode(RepositoryContract repository, GameModeSlotPresenter presenter) {
        this.repository = repository;
        this.sink = presenter;
    }

    public void execute() {
        final List<GameMode> items = repository.getStoredGameModes();
        // The condition holds only for an empty list, so at most one dummy is added.
        while (items.size() < 1) {
            items.add(new DummyGameMode());
        }
        sink.setModes(items);
    }
}
