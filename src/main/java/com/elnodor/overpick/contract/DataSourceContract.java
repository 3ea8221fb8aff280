/*
 * Request that names a data source by target kind and scope.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.enums.Scope;
import com.elnodor.overpick.enums.TargetKind;

public interface DataSourceContract {
    TargetKind getTargetKind();
    Scope getScope();
}
