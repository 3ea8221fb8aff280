/*
 * Role category with a name, a portrait and a visibility flag, built either from values or by
 * copying another category.
 */
package com.elnodor.overpick.entities;

import androidx.annotation.NonNull;

public class Category extends GameplayElement {
    private boolean visible;

    /**
     * Copies all three fields, so the new object can change its visibility without touching the
     * source; the strings are shared references.
     */
    public Category(Category aCategory) {
        portrait = aCategory.portrait;
        name = aCategory.name;
        visible = aCategory.visible;
    }

    public Category(String aName, String aPortrait, boolean isVisible) {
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
        if (obj instanceof Category) {
            Category category = (Category) obj;
            // If this category's name is null, the comparison throws NullPointerException.
            return this.name.equals(category.getName());
        } else
            return false;
    }
}
