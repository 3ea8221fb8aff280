/*
 * Request made of a group field, an untyped value and a Single.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.enums.GroupField;
import com.elnodor.overpick.enums.Single;

public interface RoleContract {
    GroupField getGroupField();
    Object getValue();
    Single getSingle();
}
