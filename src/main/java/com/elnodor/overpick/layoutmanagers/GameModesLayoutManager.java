/*
 * Sizes the items of a linear RecyclerView list from the RecyclerView's own size. Each item is
 * getWidth() / (visibleCount + widthRatio) wide and 66% of getHeight() tall. Equal side margins
 * share out the width left over, and equal top and bottom margins centre the item vertically. Both
 * generateLayoutParams overrides pass fresh params through applyLayoutParams. checkLayoutParams
 * rejects params whose size no longer matches the current computation, so params made for an older
 * size get rebuilt.
 */
package com.elnodor.overpick.layoutmanagers;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.ui.support.DimensionUtils;

public class GameModesLayoutManager extends LinearLayoutManager
{

   private Context context;
   /**
    * Number of items meant to fit across the width; it also sets how many margins the leftover
    * width is split into.
    */
   private final float visibleCount;
   /**
    * Extra share added to visibleCount in the width divisor, which leaves room for the margins.
    */
   private final float widthRatio;


   public GameModesLayoutManager(Context context, int orientation, boolean reverseLayout, float visibleCount, float widthRatio)
   {
      super(context, orientation, reverseLayout);

      this.context = context;

      this.visibleCount = visibleCount;
      this.widthRatio = widthRatio;
   }


   private int computeHeight()
   {
      // Height is 66% of getHeight(), rounded; for example, a getHeight() of 300 gives 198.
      return Math.round(getHeight() * 0.66F);
   }


   private int computeWidth()
   {
      // For example, a getWidth() of 360 with visibleCount 2 and widthRatio 1 gives 360 / 3 = 120.
      return Math.round(getWidth() / (visibleCount + widthRatio));
   }


   private RecyclerView.LayoutParams applyLayoutParams(RecyclerView.LayoutParams lp)
   {
      int itemWidth = computeWidth();
      int itemHeight = computeHeight();

      lp.width = DimensionUtils.toPixels(itemWidth, context);
      lp.height = DimensionUtils.toPixels(itemHeight, context);

      // Leftover getWidth() after `visibleCount` items is split into 2 * visibleCount margins; for
      // example, (360 - 120 * 2) / 4 = 30 on each side.
      int hspace = Math.round((getWidth() - itemWidth * visibleCount) / (2 * visibleCount));
      // Half of the height left after the item, so the top and bottom margins are equal; integer
      // division drops an odd pixel.
      int vspace = (getHeight() - lp.height) / 2;

      lp.leftMargin = hspace;
      lp.rightMargin = hspace;
      lp.topMargin = vspace;
      lp.bottomMargin = vspace;

      return lp;
   }


   @Override
   public RecyclerView.LayoutParams generateDefaultLayoutParams()
   {
      return applyLayoutParams(super.generateDefaultLayoutParams());
   }


   @Override
   public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp)
   {
      return applyLayoutParams(super.generateLayoutParams(lp));
   }


   @Override
   public boolean checkLayoutParams(RecyclerView.LayoutParams lp)
   {
      // A false result makes RecyclerView build new params through generateLayoutParams, which
      // reapplies the current sizes.
      return super.checkLayoutParams(lp) && lp.width == computeWidth() && lp.height == computeHeight();
   }

}
