/*
 * Database-style access: insert takes a StatsContract and query takes a ContributionContract, and
 * each returns an Android Cursor, while delete takes a DataSourceContract and returns nothing.
 */
package com.elnodor.overpick.contract;

import android.database.Cursor;

import com.elnodor.overpick.exceptions.DataFormatException;
import com.elnodor.overpick.exceptions.DataLoadException;

/**
 * Every operation may throw both load and format exceptions.
 */
public interface QueryContract {
    Cursor insert(StatsContract aStats) throws DataLoadException, DataFormatException;
    Cursor query(ContributionContract aContribution) throws DataLoadException, DataFormatException;
    void delete(DataSourceContract aRequest) throws DataLoadException, DataFormatException;
}
