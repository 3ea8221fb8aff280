/*
 * Binding for the tip base fields: it assigns the sign image and text views by id, throwing if
 * either is missing or has another type. Subclass bindings call this constructor first and call
 * its unbind last.
 */
package com.elnodor.overpick.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnodor.overpick.R;

public class TipViewHolder_ViewBinding implements Unbinder {
  private TipViewHolder target;

  public TipViewHolder_ViewBinding(TipViewHolder target, View source) {
    this.target = target;

    target.mSign = Utils.findRequiredViewAsType(source, R.id.tip_sign, "field 'mSign'", AppCompatImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'mText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target marks the binding spent, so a repeated unbind fails on the check above.
    this.target = null;

    target.mSign = null;
    target.mText = null;
  }
}
