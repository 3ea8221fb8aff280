package com.elnodor.overpick.contract;

import com.elnodor.overpick.exceptions.DataLoadException;

import java.util.List;

/**
 * moveItem shifts an item by a relative delta, while swapItems takes two absolute positions.
 */
public interface ListContract<T> {
    List<T> query(TeamContract aTeam) throws DataLoadException;
    List<T> query(RoleContract aRole) throws DataLoadException;
    List<T> query(MapContract aMap) throws DataLoadException;
    void moveItem(int aPosition, int aDelta);
    void swapItems(int aFirst, int aSecond);
}
