/*
 * ButterKnife binding that lets the base TipViewHolder binding fill the sign and shared text
 * fields, then sets this class's own mText; unbind clears that field before delegating back to the
 * base.
 */
package com.elnodor.overpick.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.elnodor.overpick.R;

public class TeammateTipViewHolder_ViewBinding extends TipViewHolder_ViewBinding {
  private TeammateTipViewHolder target;

  public TeammateTipViewHolder_ViewBinding(TeammateTipViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'mText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeammateTipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target marks the binding spent, so a second unbind hits the check above and
    // throws.
    this.target = null;

    target.mText = null;

    super.unbind();
  }
}
