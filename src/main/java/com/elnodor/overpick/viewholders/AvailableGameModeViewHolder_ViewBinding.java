/*
 * Fills the view fields of an AvailableGameModeViewHolder from its row and clears them again on
 * unbind.
 */
package com.elnodor.overpick.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnodor.overpick.R;

public class AvailableGameModeViewHolder_ViewBinding implements Unbinder
{

   private AvailableGameModeViewHolder target;


   public AvailableGameModeViewHolder_ViewBinding(AvailableGameModeViewHolder target, View source)
   {
      this.target = target;

      // Each lookup fails if the id is absent from the row or the view has another type.
      target.mPortrait = Utils.findRequiredViewAsType(source, R.id.row_available_gamemode_portrait, "field 'mPortrait'", AppCompatImageView.class);
      target.mLabel = Utils.findRequiredViewAsType(source, R.id.row_available_gamemode_label, "field 'mLabel'", AppCompatTextView.class);
   }


   @Override
   @CallSuper
   public void unbind()
   {
      AvailableGameModeViewHolder target = this.target;
      // unbind works only once; a second call throws.
      if (target == null)
         throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mPortrait = null;
      target.mLabel = null;
   }

}
