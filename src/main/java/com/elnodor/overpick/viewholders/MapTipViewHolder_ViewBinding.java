/*
 * Binds the text view of a MapTipViewHolder on top of the fields its parent binding fills, and
 * clears its own field before the parent's on unbind.
 */
package com.elnodor.overpick.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.elnodor.overpick.R;

public class MapTipViewHolder_ViewBinding extends TipViewHolder_ViewBinding
{

   private MapTipViewHolder target;


   public MapTipViewHolder_ViewBinding(MapTipViewHolder target, View source)
   {
      super(target, source);

      this.target = target;

      target.mText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'mText'", AppCompatTextView.class);
   }


   @Override
   public void unbind()
   {
      MapTipViewHolder target = this.target;
      if (target == null)
         throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mText = null;

      super.unbind();
   }

}
