/*
 * Binds the two RecyclerView fields of a PicksFragment by view id, and sets them back to null on
 * unbind.
 */
package com.elnodor.overpick.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnodor.overpick.R;

public class PicksFragment_ViewBinding implements Unbinder {
  private PicksFragment target;

  public PicksFragment_ViewBinding(PicksFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or if the view is not a RecyclerView.
    target.mPicksRecyclerView = Utils.findRequiredViewAsType(source, R.id.picks_list, "field 'mPicksRecyclerView'", RecyclerView.class);
    target.mTipsRecyclerView = Utils.findRequiredViewAsType(source, R.id.picks_tips, "field 'mTipsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PicksFragment target = this.target;
    // A second unbind throws, because the target is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicksRecyclerView = null;
    target.mTipsRecyclerView = null;
  }
}
