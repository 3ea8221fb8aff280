/*
 * Maps Rank requests onto the stage methods of the DraftState from DraftState.getInstance(). Every
 * method first rejects any kind other than RANK, then checks the operation, and throws
 * DataLoadException on a mismatch. It returns whatever list DraftState hands back, and the range
 * callbacks do nothing.
 */
package com.elnodor.overpick.repositories;

import com.elnodor.overpick.contract.ListContract;
import com.elnodor.overpick.contract.MapContract;
import com.elnodor.overpick.contract.RoleContract;
import com.elnodor.overpick.contract.TeamContract;
import com.elnodor.overpick.exceptions.DataLoadException;
import com.elnodor.overpick.draft.DraftState;
import com.elnodor.overpick.entities.Rank;
import com.elnodor.overpick.enums.FilterField;
import com.elnodor.overpick.enums.GroupField;
import com.elnodor.overpick.enums.Multiplicity;
import com.elnodor.overpick.enums.Selection;
import com.elnodor.overpick.enums.SortField;
import com.elnodor.overpick.enums.Single;

import java.util.List;

public class RankRepository implements ListContract<Rank> {

    private final DraftState manager;

    public RankRepository() {
        this.manager = DraftState.getInstance();
    }

    /**
     * Position and count are ignored, so range changes reported for ranks leave DraftState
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
    public List<Rank> remove(TeamContract request) throws DataLoadException {
        SortField type = request.getSortField();
        Multiplicity operation = request.getMultiplicity();
        Object data = request.getValue();
        // The kind is checked before the operation, so a wrong kind fails even when the operation
        // is valid.
        if (type != SortField.RANK) throw new DataLoadException();

        switch (operation) {
            default: throw new DataLoadException();
            case ALL:
                // ALL delegates to takeStages and ignores the value; ONE casts the value to Rank,
                // so any other type throws ClassCastException.
                return manager.takeStages();
            case ONE:
                Rank deselect = (Rank) data;
                return manager.deselectStage(deselect);
        }
    }

    @Override
    public List<Rank> select(RoleContract request) throws DataLoadException {
        GroupField type = request.getGroupField();
        Single operation = request.getSingle();
        Object data = request.getValue();

        if (type != GroupField.RANK) throw new DataLoadException();

        // Only Single.ONE is accepted; it is checked before the cast to Rank.
        if (operation != Single.ONE) throw new DataLoadException();

        Rank selected = (Rank) data;
        return manager.selectStage(selected);
    }

    @Override
    public List<Rank> getSelected(MapContract request) throws DataLoadException {
        FilterField type = request.getFilterField();
        Selection operation = request.getSelection();
        if (type != FilterField.RANK) throw new DataLoadException();

        // Only the full list of selected stages can be read.
        if (operation != Selection.ALL) {
            throw new DataLoadException();
        } else {
            return manager.getSelectedStages();
        }
    }
}
