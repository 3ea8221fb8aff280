/*
 * Connects a TeammatesFragment to the views of its inflated layout: the constructor finds each
 * view by id in source, checks its type and stores it in the fragment's package-private field, and
 * unbind clears those fields again. Utils.findRequiredViewAsType throws an exception naming the
 * field when a view is missing or has another type.
 */
package com.elnodor.overpick.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnodor.overpick.R;

public class TeammatesFragment_ViewBinding implements Unbinder {
  private TeammatesFragment target;

  public TeammatesFragment_ViewBinding(TeammatesFragment target, View source) {
    // The target is kept so unbind can reach the fragment; unbind sets it to null to mark the
    // binding as cleared.
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.teammates_root, "field 'mRootLayout'", CoordinatorLayout.class);
    target.mAvailableOffenseHeroesRecyclerView = Utils.findRequiredViewAsType(source, R.id.teammates_available_offense, "field 'mAvailableOffenseHeroesRecyclerView'", RecyclerView.class);
    target.mAvailableSupportHeroesRecyclerView = Utils.findRequiredViewAsType(source, R.id.teammates_available_support, "field 'mAvailableSupportHeroesRecyclerView'", RecyclerView.class);
    target.mAvailableTankHeroesRecyclerView = Utils.findRequiredViewAsType(source, R.id.teammates_available_tank, "field 'mAvailableTankHeroesRecyclerView'", RecyclerView.class);
    target.mSelectedHeroesRecyclerView = Utils.findRequiredViewAsType(source, R.id.teammates_selected, "field 'mSelectedHeroesRecyclerView'", RecyclerView.class);
    target.mLiveSpeech = Utils.findRequiredViewAsType(source, R.id.teammates_speech_live, "field 'mLiveSpeech'", AppCompatTextView.class);
    target.mSpeechContent = Utils.findRequiredViewAsType(source, R.id.teammates_speech_content, "field 'mSpeechContent'", LinearLayoutCompat.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.teammates_content, "field 'mContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TeammatesFragment target = this.target;
    // A second call finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the fragment that reads these fields sees null.
    target.mRootLayout = null;
    target.mAvailableOffenseHeroesRecyclerView = null;
    target.mAvailableSupportHeroesRecyclerView = null;
    target.mAvailableTankHeroesRecyclerView = null;
    target.mSelectedHeroesRecyclerView = null;
    target.mLiveSpeech = null;
    target.mSpeechContent = null;
    target.mContent = null;
  }
}
