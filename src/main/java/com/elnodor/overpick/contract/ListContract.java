package com.elnodor.overpick.contract;

import com.elnodor.overpick.exceptions.DataLoadException;

import java.util.List;

/**
 * onRangeInserted and onRangeRemoved each take two absolute positions, which the hero source swaps.
 */
public interface ListContract<T> {
    List<T> remove(TeamContract aTeam) throws DataLoadException;
    List<T> select(RoleContract aRole) throws DataLoadException;
    List<T> getSelected(MapContract aMap) throws DataLoadException;
    void onRangeInserted(int aPosition, int aDelta);
    void onRangeRemoved(int aFirst, int aSecond);
}
