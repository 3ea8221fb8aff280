/*
 * Two constants, OPPONENT and TEAMMATE, declared together on one line.
 */
package com.elnodor.overpick.enums;

public enum Side {OPPONENT, TEAMMATE}
