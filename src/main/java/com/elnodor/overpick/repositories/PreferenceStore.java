/*
 * Reads three settings from the app's default SharedPreferences, keyed by each SettingKey's
 * name(). Each setting has its own default when the key is absent. The result is returned as
 * Object, so callers cast it: a Boolean for KEEP_SCREEN_AWAKE and a String for the other two.
 */
package com.elnodor.overpick.repositories;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elnodor.overpick.contract.ProviderContract;
import com.elnodor.overpick.contract.SettingsContract;
import com.elnodor.overpick.exceptions.DataLoadException;
import com.elnodor.overpick.enums.SettingKey;

import java.util.Objects;

public class PreferenceStore implements ProviderContract {

    private final SharedPreferences preferences;

    public PreferenceStore(final Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public Object getSetting(SettingsContract request) throws DataLoadException {
        final SettingKey setting = request.getSettingKey();
        switch (setting) {
            // An unhandled key breaks out of the switch and reaches the DataLoadException at the
            // end.
            default:break;
            case KEEP_SCREEN_AWAKE: return preferences.getBoolean(SettingKey.KEEP_SCREEN_AWAKE.name(), true);
            // "scale" is returned when no value is stored.
            case ANIMATIONS: return Objects.requireNonNull(Objects.requireNonNull(
                    preferences.getString(SettingKey.ANIMATIONS.name(), "scale")));
            case LAYOUT_ITEMS_PER_PAGE:
                // The count is kept as a string, such as "4", not as a number, so the caller must
                // parse it. A stored null falls back to "4".
                String entry = preferences.getString(SettingKey.LAYOUT_ITEMS_PER_PAGE.name(),
                        "4");
                if (entry == null) {
                    entry = "4";
                } return entry;
        }
        throw new DataLoadException();
    }
}
