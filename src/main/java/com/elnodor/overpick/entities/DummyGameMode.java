/*
 * A GameMode preset to the name "dummy", starting disabled like every named mode.
 */
package com.elnodor.overpick.entities;

public class DummyGameMode extends GameMode {
    public DummyGameMode() {
        super("dummy");
    }
}
