/*
 * Looks up one setting by key and may fail with DataLoadException.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.exceptions.DataLoadException;

public interface ProviderContract {
    Object getSetting(SettingsContract aKey) throws DataLoadException;
}
