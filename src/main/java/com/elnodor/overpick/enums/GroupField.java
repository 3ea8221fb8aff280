/*
 * The same five constants as FilterField, declared as a separate type.
 */
package com.elnodor.overpick.enums;

public enum GroupField{
    TEAMMATES, OPPONENTS, MAP, ROLE, RANK
}
