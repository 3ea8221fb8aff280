/*
 * Handles game mode actions. Reset, select and deselect each start a save task with the repository
 * and this presenter. Add and remove forward the mode to the click listener held as the view.
 * getSlotCount and getAnimationStyle read the repository on each call, so they reflect its current
 * values.
 */
package com.elnodor.overpick.presenter;

import com.elnodor.overpick.contract.GameModeContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.tasks.SaveFirstAndRelatedModes;
import com.elnodor.overpick.tasks.SaveGameModes;
import com.elnodor.overpick.tasks.SaveGameModesFor;

public class GameModeActionPresenter extends BasePresenter implements GameModeContract.GameModeCallback {
    private final GameModeContract.ClickListener view;

    public GameModeActionPresenter(RepositoryContract repository, GameModeContract.ClickListener view) {
        super(repository);
        this.view = view;
    }

    @Override
    public void reset() {
        new SaveGameModes(repository, this).execute();
    }

    @Override
    public void deselectMode(GameMode option) {
        new SaveGameModesFor(repository, this, option).execute();
    }

    @Override
    public String getAnimationStyle() {
        return repository.getAnimationStyle();
    }

    @Override
    public void removeMode(GameMode item) {
        view.onModeRemoved(item);
    }

    @Override
    public int getSlotCount() {
        // The slot count equals the repository's items-per-page value; nothing here caps or
        // offsets it.
        return repository.getItemsPerPage();
    }

    @Override
    public void addMode(GameMode item) {
        view.onModeAdded(item);
    }

    @Override
    public void selectMode(GameMode gameMode) {
        new SaveFirstAndRelatedModes(repository, this, gameMode).execute();
    }
}
