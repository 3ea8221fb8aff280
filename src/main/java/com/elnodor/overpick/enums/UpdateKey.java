/*
 * Two constants, LAST_UPDATE_TIME and LAST_KNOWN_VERSION, with no attached data.
 */
package com.elnodor.overpick.enums;

public enum UpdateKey {
    LAST_UPDATE_TIME,
    LAST_KNOWN_VERSION
}
