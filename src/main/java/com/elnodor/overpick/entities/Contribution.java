/*
 * One scored row that explains part of a hero's score: a label, a RowType and a float value,
 * ordered first by row type and then from high value to low.
 */
package com.elnodor.overpick.entities;

import androidx.annotation.NonNull;

import com.elnodor.overpick.enums.RowType;

public class Contribution implements Comparable {
    private final String label;
    private final RowType type;
    private final float value;

    public Contribution(String aLabel, RowType aType, float aValue) {
        label = aLabel;
        type = aType;
        value = aValue;
    }

    public int compareContribution(Contribution aContribution) {
        // Row types compare by enum declaration order, so rows whose RowType constant is declared
        // earlier sort first.
        int typeComparison = Integer.compare(type.ordinal(), aContribution.getType().ordinal());
        if (typeComparison == 0) {
            // Negating the result puts larger values first: for the same type, 3.0 against 1.5
            // gives Float.compare 1, negated to -1, so 3.0 sorts ahead.
            return (-1) * Float.compare(value, aContribution.value); // valeur simple -> descendant
        }
        return typeComparison;
    }

    public String getLabel() {
        return label;
    }

    public RowType getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    @Override
    public int compareTo(Object aContribution) {
        // Raw Comparable: passing anything other than a Contribution throws ClassCastException.
        return compareContribution((Contribution) aContribution);
    }

    @Override
    @NonNull
    public String toString() {
        return getLabel() + " / " + getValue();
    }
}
