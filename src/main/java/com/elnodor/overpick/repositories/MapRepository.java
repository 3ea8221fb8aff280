/*
 * Maps game-mode requests onto the game-mode methods of the DraftState from
 * DraftState.getInstance(). Every method first rejects any kind other than MAP, then checks the
 * operation, and throws DataLoadException on a mismatch. It returns whatever list DraftState hands
 * back, and the range callbacks do nothing.
 */
package com.elnodor.overpick.repositories;

import com.elnodor.overpick.contract.ListContract;
import com.elnodor.overpick.contract.MapContract;
import com.elnodor.overpick.contract.RoleContract;
import com.elnodor.overpick.contract.TeamContract;
import com.elnodor.overpick.exceptions.DataLoadException;
import com.elnodor.overpick.draft.DraftState;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.enums.FilterField;
import com.elnodor.overpick.enums.GroupField;
import com.elnodor.overpick.enums.Multiplicity;
import com.elnodor.overpick.enums.Selection;
import com.elnodor.overpick.enums.SortField;
import com.elnodor.overpick.enums.Single;

import java.util.List;

public class MapRepository implements ListContract<GameMode> {

    private final DraftState manager;

    public MapRepository() {
        this.manager = DraftState.getInstance();
    }

    /**
     * Position and count are ignored, so range changes reported for game modes leave DraftState
     * untouched.
     */
    @Override
    public void onRangeInserted(int position, int count) {
        // Do nothing
    }

    @Override
    public void onRangeRemoved(int position, int count) {
        // DO nothing
    }

    @Override
    public List<GameMode> remove(TeamContract request) throws DataLoadException {
        SortField type = request.getSortField();
        Multiplicity operation = request.getMultiplicity();
        Object data = request.getValue();
        // The kind is checked before the operation, so a wrong kind fails even when the operation
        // is valid.
        if (type != SortField.MAP) throw new DataLoadException();

        switch (operation) {
            default: throw new DataLoadException();
            case ALL:
                // ALL delegates to takeModes and ignores the value; ONE casts the value to
                // GameMode, so any other type throws ClassCastException.
                return manager.takeModes();
            case ONE:
                GameMode deselect = (GameMode) data;
                return manager.deselectMode(deselect);
        }
    }

    @Override
    public List<GameMode> select(RoleContract request) throws DataLoadException {
        GroupField type = request.getGroupField();
        Single operation = request.getSingle();
        Object data = request.getValue();

        if (type != GroupField.MAP) throw new DataLoadException();

        // Selection is one mode at a time; any other operation is rejected before the cast.
        if (operation != Single.ONE) throw new DataLoadException();

        GameMode selected = (GameMode) data;
        return manager.selectMode(selected);
    }

    @Override
    public List<GameMode> getSelected(MapContract request) throws DataLoadException {
        FilterField type = request.getFilterField();
        Selection operation = request.getSelection();
        if (type != FilterField.MAP) throw new DataLoadException();

        // Only the full list of selected modes can be read.
        if (operation != Selection.ALL) {
            throw new DataLoadException();
        } else {
            return manager.getSelectedModes();
        }
    }
}
