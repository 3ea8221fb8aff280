package com.elnodor.overpick.contract;

import com.elnodor.overpick.exceptions.DataLoadException;

import java.util.List;

/**
 * onRangeInserted and onRangeRemoved each take two absolute positions, which the hero source swaps.
 */
public interface ListContract<T> {
    List<T> remove(TeamContract aRequest) throws DataLoadException;
    List<T> select(RoleContract aRequest) throws DataLoadException;
    List<T> getSelected(MapContract aRequest) throws DataLoadException;
    void onRangeInserted(int aFirst, int aSecond);
    void onRangeRemoved(int aFirst, int aSecond);
}
