/*
 * Top-level container for the hero and game mode lists read from JSON. Both lists start empty, and
 * parsing sets one to null when its JSON value is not an array.
 */
package com.elnodor.overpick.entities;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class OverpickData {

    @JsonField(name = "heroes")
    private List<Hero> heroes = new ArrayList<>();
    @JsonField(name = "gamemodes")
    private List<GameMode> gamemodes = new ArrayList<>();

    public List<Hero> getHeroes() {
        return heroes;
    }

    void setHeroes(List<Hero> heroes) {
        this.heroes = heroes;
    }

    public List<GameMode> getGamemodes() {
        return gamemodes;
    }

    void setGamemodes(List<GameMode> gamemodes) {
        this.gamemodes = gamemodes;
    }
}
