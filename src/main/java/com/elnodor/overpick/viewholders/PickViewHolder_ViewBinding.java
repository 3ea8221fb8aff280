/*
 * Binding that assigns PickViewHolder's Circle from the row by id, throwing if it is missing or
 * not a Circle, and nulls it on unbind.
 */
package com.elnodor.overpick.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnodor.overpick.R;
import com.elnodor.overpick.custom.Circle;

public class PickViewHolder_ViewBinding implements Unbinder {
  private PickViewHolder target;

  public PickViewHolder_ViewBinding(PickViewHolder target, View source) {
    this.target = target;

    target.mPickCircle = Utils.findRequiredViewAsType(source, R.id.pick_circle, "field 'mPickCircle'", Circle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind throw.
    this.target = null;

    target.mPickCircle = null;
  }
}
