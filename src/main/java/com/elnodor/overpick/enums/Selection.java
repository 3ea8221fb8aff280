/*
 * Single-constant enumeration with ALL as its only value here.
 */
package com.elnodor.overpick.enums;

public enum Selection {
    ALL
}
