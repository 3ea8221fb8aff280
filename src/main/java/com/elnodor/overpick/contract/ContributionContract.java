package com.elnodor.overpick.contract;

import com.elnodor.overpick.enums.ListKind;
import com.elnodor.overpick.enums.RoleFilter;

/**
 * Query input naming a list kind, a query and a role filter.
 */
public interface ContributionContract {
    ListKind getListKind();
    String getQuery();
    RoleFilter getRoleFilter();
}
