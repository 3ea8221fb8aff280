/*
 * Maps hero requests onto the DraftState obtained from DraftState.getInstance(), which keeps the
 * teammate and opponent selections. Each method decodes a pair of enums from its request and
 * forwards to one DraftState method, returning the list that method gives back. Any combination it
 * does not handle throws DataLoadException. The list callbacks are reused as slot swaps rather
 * than as insert or remove notifications.
 */
package com.elnodor.overpick.repositories;

import com.elnodor.overpick.contract.ListContract;
import com.elnodor.overpick.contract.MapContract;
import com.elnodor.overpick.contract.RoleContract;
import com.elnodor.overpick.contract.TeamContract;
import com.elnodor.overpick.exceptions.DataLoadException;
import com.elnodor.overpick.draft.DraftState;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.enums.FilterField;
import com.elnodor.overpick.enums.GroupField;
import com.elnodor.overpick.enums.Multiplicity;
import com.elnodor.overpick.enums.Selection;
import com.elnodor.overpick.enums.SortField;
import com.elnodor.overpick.enums.Single;

import java.util.List;

public class HeroRepository implements ListContract<Hero> {

    /**
     * Every operation here is delegated to this object; the repository keeps no hero lists of its
     * own.
     */
    private final DraftState manager;

    public HeroRepository() {
        this.manager = DraftState.getInstance();
    }

    /**
     * onRangeInserted swaps two opponent slots and onRangeRemoved two teammate slots, with both
     * positions passed through unchanged.
     */
    @Override
    public void onRangeInserted(final int first, final int second) {
        this.manager.swapOpponentSlots(first, second);
    }

    @Override
    public void onRangeRemoved(final int first, final int second) {
        this.manager.swapTeammateSlots(first, second);
    }

    /**
     * TEAMMATES or OPPONENTS picks the side. ALL clears that whole side and ignores the value,
     * while ONE removes the given value, which must then be a Hero. Each inner switch returns or
     * throws, so the TEAMMATES case never falls into OPPONENTS.
     */
    @Override
    public List<Hero> remove(TeamContract request) throws DataLoadException {
        SortField type = request.getSortField();
        Multiplicity operation = request.getMultiplicity();
        Object data = request.getValue();
        switch (type) {
            default: throw new DataLoadException();
            case TEAMMATES:
                switch (operation) {
                    default: throw new DataLoadException();
                    case ALL: return manager.clearTeammates();
                    case ONE:
                        Hero deselect = (Hero) data;
                        return manager.removeTeammate(deselect);
                }
            case OPPONENTS:
                switch (operation) {
                    default: throw new DataLoadException();
                    case ALL: return manager.clearOpponents();
                    case ONE:
                        Hero deselect = (Hero) data;
                        return manager.removeOpponent(deselect);
                }
        }
    }

    /**
     * Only Single.ONE is accepted, and the value must be a Hero. A TEAMMATES request with any
     * other operation reaches the break and then the throw after the switch. An OPPONENTS request
     * with any other operation falls out of the switch to the same throw.
     */
    @Override
    public List<Hero> select(RoleContract request) throws DataLoadException {
        GroupField type = request.getGroupField();
        Single operation = request.getSingle();
        Object data = request.getValue();

        switch (type) {
            default: throw new DataLoadException();
            case TEAMMATES: if (operation == Single.ONE) {
                Hero selected = (Hero) data;
                return manager.selectTeammate(selected);
            } break;
            case OPPONENTS: if (operation == Single.ONE) {
                Hero selected = (Hero) data;
                return manager.selectOpponent(selected);
            }
        }
        throw new DataLoadException();
    }

    /**
     * Only Selection.ALL is accepted; it returns the full teammate or opponent slot list from
     * DraftState.
     */
    @Override
    public List<Hero> getSelected(MapContract request) throws DataLoadException {
        FilterField type = request.getFilterField();
        Selection operation = request.getSelection();
        switch (type) {
            default: throw new DataLoadException();
            case TEAMMATES:
                if (operation != Selection.ALL) {
                    throw new DataLoadException();
                } else {
                    return manager.getTeammateSlots();
                }
            case OPPONENTS:
                if (operation != Selection.ALL) {
                    throw new DataLoadException();
                } else {
                    return manager.getOpponentSlots();
                }
        }
    }
}
