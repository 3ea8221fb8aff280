/*
 * Three constants, each constructed with a private flag set to false.
 */
package com.elnodor.overpick.enums;

public enum Role {
    OFFENSE(false),
    TANK(false),
    SUPPORT(false);

    private boolean enabled;

    Role(boolean enabled) {
        this.enabled = enabled;
    }
}
