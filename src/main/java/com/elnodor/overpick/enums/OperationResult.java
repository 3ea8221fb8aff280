/*
 * Three constants, SUCCESS, FAILURE and SKIPPED, with no attached behavior.
 */
package com.elnodor.overpick.enums;

public enum OperationResult {
    SUCCESS, FAILURE, SKIPPED
}
