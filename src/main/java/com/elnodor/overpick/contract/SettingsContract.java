package com.elnodor.overpick.contract;

import com.elnodor.overpick.enums.SettingKey;

/**
 * Key passed to ProviderContract.getSetting to select a setting.
 */
public interface SettingsContract {
    SettingKey getSettingKey();
}
