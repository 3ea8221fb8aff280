/*
 * Base class for GameMode and Hero, holding the name and portrait both read from JSON.
 */
package com.elnodor.overpick.entities;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
abstract class GameplayElement {
    @JsonField(name = "name")
    String name;
    @JsonField(name = "portrait")
    String portrait;
}
