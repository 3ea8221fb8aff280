/*
 * Player rank with a name, a portrait and a visibility flag, created from values or copied from
 * another rank; HeroScore picks a meta value by its name.
 */
package com.elnodor.overpick.entities;

import androidx.annotation.NonNull;

public class Rank extends GameplayElement {
    private boolean visible;

    /**
     * Copies all three fields, so the copy's visibility can change on its own; the name and
     * portrait strings are shared references.
     */
    public Rank(Rank aRank) {
        portrait = aRank.portrait;
        name = aRank.name;
        visible = aRank.visible;
    }

    public Rank(String aName, String aPortrait, boolean isVisible) {
        visible = isVisible;
        name = aName;
        portrait = aPortrait;
    }

    public void setVisible(boolean aVisible) {
        visible = aVisible;
    }

    public boolean isVisible() {
        return visible;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /**
     * Equality rests on the name alone; visibility is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Rank) {
            Rank rank = (Rank) obj;
            // If this rank's name is null, the comparison throws NullPointerException.
            return this.name.equals(rank.getName());
        } else
            return false;
    }

    @Override
    public String toString() {
        // Shows only the name: a rank named GOLD prints Rank{mName='GOLD'}.
        return "Rank{" + "mName='" + name + '\'' + '}';
    }
}
