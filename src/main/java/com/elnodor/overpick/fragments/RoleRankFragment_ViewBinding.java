/*
 * Binds the two RecyclerView fields of a RoleRankFragment by view id, and sets them back to null
 * on unbind.
 */
package com.elnodor.overpick.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnodor.overpick.R;

public class RoleRankFragment_ViewBinding implements Unbinder {
  private RoleRankFragment target;

  public RoleRankFragment_ViewBinding(RoleRankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or if the view is not a RecyclerView.
    target.mRoles = Utils.findRequiredViewAsType(source, R.id.role_rank_roles, "field 'mRoles'", RecyclerView.class);
    target.mRanks = Utils.findRequiredViewAsType(source, R.id.role_rank_ranks, "field 'mRanks'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoleRankFragment target = this.target;
    // A second unbind throws, because the target is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoles = null;
    target.mRanks = null;
  }
}
