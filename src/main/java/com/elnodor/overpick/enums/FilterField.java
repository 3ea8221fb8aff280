/*
 * Five constants: teammates, opponents, map, role and rank, without behavior.
 */
package com.elnodor.overpick.enums;

public enum FilterField {
    TEAMMATES, OPPONENTS, MAP, ROLE, RANK
}
