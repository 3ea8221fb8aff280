/*
 * ButterKnife binder for AboutFragment. ButterKnife.bind(this, rootView) finds this class by its
 * name and runs its constructor, which looks up three views by id and stores them in the
 * fragment's package-visible fields.
 */
package com.elnodor.overpick.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnodor.overpick.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent from the layout or
    // the view has another type, so a layout mismatch fails at bind time.
    target.mDiscord = Utils.findRequiredViewAsType(source, R.id.discord, "field 'mDiscord'", AppCompatImageButton.class);
    target.mReddit = Utils.findRequiredViewAsType(source, R.id.reddit, "field 'mReddit'", AppCompatImageButton.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'mVersion'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // The target is cleared before the fields are nulled, so unbind works once and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscord = null;
    target.mReddit = null;
    target.mVersion = null;
  }
}
