/*
 * Three constants with no values, fields or methods attached to them.
 */
package com.elnodor.overpick.enums;

public enum SettingKey {
    KEEP_SCREEN_AWAKE,
    LAYOUT_ITEMS_PER_PAGE,
    ANIMATIONS
}
