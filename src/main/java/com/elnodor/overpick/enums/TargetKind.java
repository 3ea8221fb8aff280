/*
 * Two constants, HERO and MAP, declared as a type distinct from EntryKind.
 */
package com.elnodor.overpick.enums;

public enum TargetKind {
    HERO, MAP
}
