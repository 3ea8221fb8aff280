/*
 * Five constants: four prefixed ROLE_ values followed by ALL, without behavior.
 */
package com.elnodor.overpick.enums;

public enum RoleFilter {
    ROLE_OFFENSE, ROLE_DEFENSE, ROLE_TANK, ROLE_SUPPORT, ALL
}
