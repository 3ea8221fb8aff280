/*
 * Declares an enumeration with ONE as its only constant value.
 */
package com.elnodor.overpick.enums;

public enum Single {
    ONE
}
