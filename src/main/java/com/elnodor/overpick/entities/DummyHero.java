/*
 * A Hero built with the name "dummy", so its portrait becomes "ic_dummy_stylized".
 */
package com.elnodor.overpick.entities;

public class DummyHero extends Hero {

    public DummyHero() {
        super("dummy");
    }
}
