/*
 * Holds the slots for chosen game modes, where an empty slot holds a DummyGameMode placeholder.
 * The constructor starts a task handed this presenter. setModes swaps in a whole list and
 * refreshes the view. setMode fills slot 0 and clearMode puts a placeholder back, each followed by
 * a position-level view update.
 */
package com.elnodor.overpick.presenter;

import com.elnodor.overpick.contract.GameModeListContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.DummyGameMode;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.tasks.EnsureOneGameMode;

import java.util.ArrayList;
import java.util.List;

public class GameModeSlotPresenter extends BasePresenter implements GameModeListContract.GameModeSink {
    private final GameModeListContract.GameModeView view;
    private List<GameMode> modes = new ArrayList<>();

    public GameModeSlotPresenter(RepositoryContract repository, GameModeListContract.GameModeView view) {
        super(repository);
        this.view = view;
        loadModes();
    }

    @Override
    public int getCount() {
        return modes.size();
    }

    @Override
    public GameMode getItem(int position) {
        // Out-of-range positions and null entries both yield null instead of throwing.
        try {
            GameMode mode = modes.get(position);
            if (mode != null) {
                return mode;
            }
        } catch (IndexOutOfBoundsException ignored) {
        } catch (NullPointerException ignored) {
        }
        return null;
    }

    @Override
    public void setMode(GameMode mode) {
        // Needs at least one slot, since set(0) throws on an empty list. The slot is overwritten,
        // so the count stays the same.
        modes.set(0, mode);
        view.onItemInserted(0);
    }

    @Override
    public void setModes(List<GameMode> items) {
        modes = items;
        view.refresh();
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholders get view type 1; everything else, including a null from getItem, gets type
        // 2.
        return getItem(position) instanceof DummyGameMode ? 1 : 2;
    }

    public void loadModes() {
        new EnsureOneGameMode(repository, this).execute();
    }

    @Override
    public void clearMode(GameMode item) {
        // indexOf matches by equals and takes the first hit; a mode not in the list gives -1, and
        // set then throws. Putting in a placeholder instead of removing keeps every other slot at
        // its position.
        int index = modes.indexOf(item);
        modes.set(index, new DummyGameMode());
        view.onItemRemoved(index);
    }
}
