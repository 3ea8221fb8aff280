/*
 * Request made of a filter field and a selection.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.enums.FilterField;
import com.elnodor.overpick.enums.Selection;

public interface MapContract {
    FilterField getFilterField();
    Selection getSelection();
}
