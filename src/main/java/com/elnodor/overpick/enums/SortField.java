/*
 * The same five constants as FilterField and GroupField, separately typed.
 */
package com.elnodor.overpick.enums;

public enum SortField{
    TEAMMATES, OPPONENTS, MAP, ROLE, RANK
}
