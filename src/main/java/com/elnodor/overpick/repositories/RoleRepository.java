/*
 * Maps Category requests onto the ban methods of the DraftState from DraftState.getInstance().
 * Every method first rejects any kind other than ROLE, then checks the operation, and throws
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
import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.enums.FilterField;
import com.elnodor.overpick.enums.GroupField;
import com.elnodor.overpick.enums.Multiplicity;
import com.elnodor.overpick.enums.Selection;
import com.elnodor.overpick.enums.SortField;
import com.elnodor.overpick.enums.Single;

import java.util.List;

public class RoleRepository implements ListContract<Category> {

    private final DraftState manager;

    public RoleRepository() {
        this.manager = DraftState.getInstance();
    }

    /**
     * Position and count are ignored, so range changes reported for categories leave DraftState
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
    public List<Category> remove(TeamContract request) throws DataLoadException {
        SortField type = request.getSortField();
        Multiplicity operation = request.getMultiplicity();
        Object data = request.getValue();
        // The kind is checked before the operation, so a wrong kind fails even when the operation
        // is valid.
        if (type != SortField.ROLE) throw new DataLoadException();

        switch (operation) {
            default: throw new DataLoadException();
            case ALL:
                // ALL delegates to takeBans and ignores the value; ONE casts the value to
                // Category, so any other type throws ClassCastException.
                return manager.takeBans();
            case ONE:
                Category deselect = (Category) data;
                return manager.deselectBan(deselect);
        }
    }

    @Override
    public List<Category> select(RoleContract request) throws DataLoadException {
        GroupField type = request.getGroupField();
        Single operation = request.getSingle();
        Object data = request.getValue();

        if (type != GroupField.ROLE) throw new DataLoadException();

        // Only Single.ONE is accepted; it is checked before the cast to Category.
        if (operation != Single.ONE) throw new DataLoadException();

        Category selected = (Category) data;
        return manager.selectBan(selected);
    }

    @Override
    public List<Category> getSelected(MapContract request) throws DataLoadException {
        FilterField type = request.getFilterField();
        Selection operation = request.getSelection();
        if (type != FilterField.ROLE) throw new DataLoadException();

        // Only the full list of selected bans can be read.
        if (operation != Selection.ALL) {
            throw new DataLoadException();
        } else {
            return manager.getSelectedBans();
        }
    }
}
