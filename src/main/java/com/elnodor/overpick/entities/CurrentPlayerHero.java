/*
 * Hero subtype whose constructor always passes the name "you" to Hero.
 */
package com.elnodor.overpick.entities;

public class CurrentPlayerHero extends Hero {
    public CurrentPlayerHero() {
        super("you");
    }
}
