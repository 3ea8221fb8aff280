package com.elnodor.overpick.contract;

import android.database.Cursor;

import com.elnodor.overpick.exceptions.DataFormatException;
import com.elnodor.overpick.exceptions.DataLoadException;

/**
 * Every operation may throw both load and format exceptions. delete2 takes a DataSourceContract
 * despite its parameter name.
 */
public interface QueryContract {
    Cursor insert2(StatsContract aStats) throws DataLoadException, DataFormatException;
    Cursor query2(ContributionContract aContribution) throws DataLoadException, DataFormatException;
    void delete2(DataSourceContract aString) throws DataLoadException, DataFormatException;
}
