/*
 * Two constants, HERO and MAP, with no extra data attached.
 */
package com.elnodor.overpick.enums;

public enum ListKind {
    HERO, MAP
}
