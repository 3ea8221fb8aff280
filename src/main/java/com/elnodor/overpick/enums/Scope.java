/*
 * Declares an enumeration whose only constant is ALL, nothing more.
 */
package com.elnodor.overpick.enums;

public enum Scope {
    ALL
}
