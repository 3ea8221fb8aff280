/*
 * Fills eight view fields of an OpponentsFragment from an inflated layout and can empty them
 * again. The constructor resolves each id under the source view and assigns the result to the
 * field of the same name. unbind takes the stored fragment, sets the reference to null and then
 * nulls every field. After one unbind the binding can no longer be used, and calling unbind again
 * throws.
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

//Etiquetas butter knife para valores
public class OpponentsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null state is how a repeated unbind is
   * detected.
   */
  private OpponentsFragment target;

  //Constructor
  public OpponentsFragment_ViewBinding(OpponentsFragment target, View source) {
    this.target = target;

    // Every lookup must succeed. A view that is missing, or that is not of the expected class,
    // raises an error naming the quoted field, and no later field is bound.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.opponents_root, "field 'mRootLayout'", CoordinatorLayout.class);
    target.mAvailableOffenseHeroesRecyclerView = Utils.findRequiredViewAsType(source, R.id.opponents_available_offense, "field 'mAvailableOffenseHeroesRecyclerView'", RecyclerView.class);
    target.mAvailableSupportHeroesRecyclerView = Utils.findRequiredViewAsType(source, R.id.opponents_available_support, "field 'mAvailableSupportHeroesRecyclerView'", RecyclerView.class);
    target.mAvailableTankHeroesRecyclerView = Utils.findRequiredViewAsType(source, R.id.opponents_available_tank, "field 'mAvailableTankHeroesRecyclerView'", RecyclerView.class);
    target.mSelectedHeroesRecyclerView = Utils.findRequiredViewAsType(source, R.id.opponents_selected, "field 'mSelectedHeroesRecyclerView'", RecyclerView.class);
    target.mLiveSpeech = Utils.findRequiredViewAsType(source, R.id.opponents_speech_live, "field 'mLiveSpeech'", AppCompatTextView.class);
    target.mSpeechContent = Utils.findRequiredViewAsType(source, R.id.opponents_speech_content, "field 'mSpeechContent'", LinearLayoutCompat.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.opponents_content, "field 'mContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OpponentsFragment target = this.target;
    // The guard makes unbind single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are all null until a new binding assigns them again.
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
