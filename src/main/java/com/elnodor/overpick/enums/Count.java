/*
 * Declares an enumeration with a single constant, ONE.
 */
package com.elnodor.overpick.enums;

public enum Count {
    ONE
}
