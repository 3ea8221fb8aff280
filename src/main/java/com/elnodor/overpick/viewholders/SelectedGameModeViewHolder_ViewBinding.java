/*
 * Binding that assigns SelectedGameModeViewHolder's nested phase list and label from the row by
 * id, throwing if either is missing or has another type. unbind nulls both fields.
 */
package com.elnodor.overpick.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnodor.overpick.R;

public class SelectedGameModeViewHolder_ViewBinding implements Unbinder {
  private SelectedGameModeViewHolder target;

  public SelectedGameModeViewHolder_ViewBinding(SelectedGameModeViewHolder target, View source) {
    this.target = target;

    target.mPhase = Utils.findRequiredViewAsType(source, R.id.row_selected_gamemode_phase, "field 'mPhase'", RecyclerView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.row_selected_gamemode_label, "field 'mLabel'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedGameModeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes a repeated unbind throw at the check above,
    // rather than running on a spent binding.
    this.target = null;

    target.mPhase = null;
    target.mLabel = null;
  }
}
