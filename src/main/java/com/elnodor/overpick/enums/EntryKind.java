/*
 * Two constants, HERO and MAP, carrying no fields or methods.
 */
package com.elnodor.overpick.enums;

public enum EntryKind {
    HERO, MAP
}
