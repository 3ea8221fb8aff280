/*
 * ButterKnife binding that fills RankViewHolder's view fields from the row by id at construction
 * and nulls them on unbind. The root view, portrait and both guidelines are required, so a layout
 * missing any of them throws here. The name view is optional and may stay null.
 */
package com.elnodor.overpick.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnodor.overpick.R;

public class RankViewHolder_ViewBinding implements Unbinder {
  private RankViewHolder target;

  public RankViewHolder_ViewBinding(RankViewHolder target, View source) {
    this.target = target;

    // findRequiredView does no cast, matching the field's plain View type.
    target.mView = Utils.findRequiredView(source, R.id.item_view_row_role_view, "field 'mView'");
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.item_view_role_portrait, "field 'mPortrait'", AppCompatImageView.class);
    target.mGuideline6 = Utils.findRequiredViewAsType(source, R.id.guideline6, "field 'mGuideline6'", Guideline.class);
    target.mGuideline7 = Utils.findRequiredViewAsType(source, R.id.guideline7, "field 'mGuideline7'", Guideline.class);
    // Returns null rather than throwing when the layout lacks the name view; RankViewHolder.bind
    // checks for that.
    target.mName = Utils.findOptionalViewAsType(source, R.id.item_view_role_name, "field 'mName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is nulled, a second unbind fails on the check above instead of nulling
    // fields twice.
    this.target = null;

    target.mView = null;
    target.mPortrait = null;
    target.mGuideline6 = null;
    target.mGuideline7 = null;
    target.mName = null;
  }
}
