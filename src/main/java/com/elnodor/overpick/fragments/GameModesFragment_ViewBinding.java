/*
 * Copies eight views from an inflated layout into fields of a GameModesFragment, and later sets
 * those fields back to null. The constructor looks up each view by id under the given root and
 * stores it in the matching field. unbind clears the fragment reference first and then each field.
 * Because the stored target becomes null, the binding can be cleared once and a second unbind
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

//Etiquetas Butterknife
public class GameModesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; once it is null, any further unbind call fails.
   */
  private GameModesFragment target;

  //Constructor
  public GameModesFragment_ViewBinding(GameModesFragment target, View source) {
    this.target = target;

    // Each lookup searches only under source. The quoted field text labels the error ButterKnife
    // raises when the id is absent or the view is not of the given class, so one missing view
    // stops the whole binding.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.maps_root, "field 'mRootLayout'", CoordinatorLayout.class);
    target.mAvailableGameModesAssault = Utils.findRequiredViewAsType(source, R.id.gamemodes_available_assault, "field 'mAvailableGameModesAssault'", RecyclerView.class);
    target.mAvailableGameModesEscort = Utils.findRequiredViewAsType(source, R.id.gamemodes_available_escort, "field 'mAvailableGameModesEscort'", RecyclerView.class);
    target.mAvailableGameModesHybrid = Utils.findRequiredViewAsType(source, R.id.gamemodes_available_hybrid, "field 'mAvailableGameModesHybrid'", RecyclerView.class);
    target.mAvailableGameModesControl = Utils.findRequiredViewAsType(source, R.id.gamemodes_available_control, "field 'mAvailableGameModesControl'", RecyclerView.class);
    target.mSelectedGameModes = Utils.findRequiredViewAsType(source, R.id.gamemode_selected, "field 'mSelectedGameModes'", RecyclerView.class);
    target.mLiveSpeech = Utils.findRequiredViewAsType(source, R.id.gamemode_speech_live, "field 'mLiveSpeech'", AppCompatTextView.class);
    target.mSpeechContent = Utils.findRequiredViewAsType(source, R.id.gamemode_speech_content, "field 'mSpeechContent'", LinearLayoutCompat.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.gamemode_content, "field 'mContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    GameModesFragment target = this.target;
    // A repeated unbind ends here with an exception instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment with no references to the old views; code that reads
    // these fields after unbind gets null.
    target.mRootLayout = null;
    target.mAvailableGameModesAssault = null;
    target.mAvailableGameModesEscort = null;
    target.mAvailableGameModesHybrid = null;
    target.mAvailableGameModesControl = null;
    target.mSelectedGameModes = null;
    target.mLiveSpeech = null;
    target.mSpeechContent = null;
    target.mContent = null;
  }
}
