package com.elnodor.overpick.contract;

import com.elnodor.overpick.exceptions.DataLoadException;

public interface ProviderContract {
    /**
     * Returns an untyped Object, so callers must cast it according to the key.
     */
    Object load(SettingsContract aKey) throws DataLoadException;
}
