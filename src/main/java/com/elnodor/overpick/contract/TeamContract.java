package com.elnodor.overpick.contract;

import com.elnodor.overpick.enums.Multiplicity;
import com.elnodor.overpick.enums.SortField;

/**
 * Sort field paired with an untyped value and a multiplicity.
 */
public interface TeamContract {
    SortField getSortField();
    Object getValue();
    Multiplicity getMultiplicity();
}
