/*
 * Two constants, ALL and ONE, carrying no fields or behavior.
 */
package com.elnodor.overpick.enums;

public enum Multiplicity {
    ALL, ONE
}
