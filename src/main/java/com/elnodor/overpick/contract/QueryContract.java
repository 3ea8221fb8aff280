package com.elnodor.overpick.contract;

import android.database.Cursor;

import com.elnodor.overpick.exceptions.DataFormatException;
import com.elnodor.overpick.exceptions.DataLoadException;

/**
 * Every operation may throw both load and format exceptions. save takes a DataSourceContract
 * despite its parameter name.
 */
public interface QueryContract {
    Cursor query(StatsContract aStats) throws DataLoadException, DataFormatException;
    Cursor query(ContributionContract aContribution) throws DataLoadException, DataFormatException;
    void save(DataSourceContract aString) throws DataLoadException, DataFormatException;
}
