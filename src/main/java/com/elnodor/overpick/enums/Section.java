/*
 * Eight constants whose declaration order fixes ordinals zero through seven.
 */
package com.elnodor.overpick.enums;

public enum Section{
    ROLE_RANK, MAP, TEAMMATES,
    OPPONENTS, PICK, ABOUT, SETTINGS, DECOY
}
