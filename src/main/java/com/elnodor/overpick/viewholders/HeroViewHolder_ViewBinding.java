/*
 * Fills the view fields of a HeroViewHolder from its row, and clears all five on unbind.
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

public class HeroViewHolder_ViewBinding implements Unbinder
{

   private HeroViewHolder target;


   public HeroViewHolder_ViewBinding(HeroViewHolder target, View source)
   {
      this.target = target;

      target.mView = Utils.findRequiredView(source, R.id.item_view_row_hero_view, "field 'mView'");
      target.mPortrait = Utils.findRequiredViewAsType(source, R.id.item_view_hero_portrait, "field 'mPortrait'", AppCompatImageView.class);
      target.mGuideline6 = Utils.findRequiredViewAsType(source, R.id.guideline6, "field 'mGuideline6'", Guideline.class);
      target.mGuideline7 = Utils.findRequiredViewAsType(source, R.id.guideline7, "field 'mGuideline7'", Guideline.class);
      // The name view is looked up as optional, so a row without it leaves mName null rather than
      // failing. The four lookups above fail if their view is missing or of the wrong type.
      target.mName = Utils.findOptionalViewAsType(source, R.id.item_view_hero_name, "field 'mName'", AppCompatTextView.class);
   }


   @Override
   @CallSuper
   public void unbind()
   {
      HeroViewHolder target = this.target;
      // unbind works only once; a second call throws.
      if (target == null)
         throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mView = null;
      target.mPortrait = null;
      target.mGuideline6 = null;
      target.mGuideline7 = null;
      target.mName = null;
   }

}
