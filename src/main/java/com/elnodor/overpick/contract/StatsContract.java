package com.elnodor.overpick.contract;

import com.elnodor.overpick.enums.Count;
import com.elnodor.overpick.enums.EntryKind;

/**
 * Query input made of an entry kind, an untyped key and a count.
 */
public interface StatsContract {
    EntryKind getKind();
    Object getKey();
    Count getCount();
}
