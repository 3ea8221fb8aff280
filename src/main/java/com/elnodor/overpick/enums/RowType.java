/*
 * Six constants ending with DIVIDER, carrying no fields or methods.
 */
package com.elnodor.overpick.enums;

public enum RowType{
    ON_ROLE, META, ON_MAP, WITH_TEAMMATE, VS_OPPONENT, DIVIDER
}
