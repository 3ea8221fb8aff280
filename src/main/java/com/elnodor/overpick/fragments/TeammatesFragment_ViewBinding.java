package com.elnodor.overpick.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elnodor.overpick.R;

public class TeammatesFragment_ViewBinding implements Unbinder {
  private TeammatesFragment target;

  public TeammatesFragment_ViewBinding(TeammatesFragment target, View source) {
    this.target = target;

    // Each lookup uses the layout id and the declared field type. The quoted string names the
    // field so that a failed lookup can be reported.
    target.mRootLayout = butterknife.a.a_2.b(source, R.id.teammates_root, "field 'mRootLayout'", CoordinatorLayout.class);
    target.mAvailableOffenseHeroesRecyclerView = butterknife.a.a_2.b(source, R.id.teammates_available_offense, "field 'mAvailableOffenseHeroesRecyclerView'", RecyclerView.class);
    target.mAvailableSupportHeroesRecyclerView = butterknife.a.a_2.b(source, R.id.teammates_available_support, "field 'mAvailableSupportHeroesRecyclerView'", RecyclerView.class);
    target.mAvailableTankHeroesRecyclerView = butterknife.a.a_2.b(source, R.id.teammates_available_tank, "field 'mAvailableTankHeroesRecyclerView'", RecyclerView.class);
    target.mSelectedHeroesRecyclerView = butterknife.a.a_2.b(source, R.id.teammates_selected, "field 'mSelectedHeroesRecyclerView'", RecyclerView.class);
    target.mLiveSpeech = butterknife.a.a_2.b(source, R.id.teammates_speech_live, "field 'mLiveSpeech'", AppCompatTextView.class);
    target.mSpeechContent = butterknife.a.a_2.b(source, R.id.teammates_speech_content, "field 'mSpeechContent'", LinearLayoutCompat.class);
    target.mContent = butterknife.a.a_2.b(source, R.id.teammates_content, "field 'mContent'", ConstraintLayout.class);
  }
}
