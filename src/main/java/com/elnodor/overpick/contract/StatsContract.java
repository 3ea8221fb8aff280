package com.elnodor.overpick.contract;

import com.elnodor.overpick.enums.Count;
import com.elnodor.overpick.enums.EntryKind;

/**
 * Query input made of an entry kind, an untyped value and a count.
 */
public interface StatsContract {
    EntryKind getEntryKind();
    Object getValue();
    Count getCount();
}
