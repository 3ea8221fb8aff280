/*
 * Binding that assigns PhaseViewHolder's label from the row by id and clears it on unbind;
 * findRequiredViewAsType throws if the view is missing or of another type.
 */
package com.elnodor.overpick.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnodor.overpick.R;

public class PhaseViewHolder_ViewBinding implements Unbinder {
  private PhaseViewHolder target;

  public PhaseViewHolder_ViewBinding(PhaseViewHolder target, View source) {
    this.target = target;

    target.mPhaseLabel = Utils.findRequiredViewAsType(source, R.id.row_available_gamemode_phase_label, "field 'mPhaseLabel'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target nulled, a repeated unbind fails on the check above instead of passing
    // silently.
    this.target = null;

    target.mPhaseLabel = null;
  }
}
