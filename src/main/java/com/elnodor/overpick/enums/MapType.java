/*
 * Four constants: assault, escort, hybrid and control, carrying no data.
 */
package com.elnodor.overpick.enums;

public enum MapType {
    ASSAULT, ESCORT, HYBRID, CONTROL
}
