/*
 * Gives each item a height of getHeight() / (visibleCount + widthRatio) and shares the height left
 * over by visibleCount items as equal top and bottom margins. Params from either
 * generateLayoutParams override pass through applyLayoutParams. checkLayoutParams compares the
 * height with computeSize(), so params made for another height get rebuilt.
 */
package com.elnodor.overpick.layoutmanagers;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.ui.support.DimensionUtils;

/**
 * Linear layout manager that sizes items only along getHeight(). It sets height and top/bottom margins;
 * width and side margins keep whatever super produced.
 */
public class TipsLayoutManager extends LinearLayoutManager
{

   private Context context;
   private final float visibleCount;
   private final float widthRatio;


   public TipsLayoutManager(Context context, int orientation, boolean reverseLayout, float visibleCount, float widthRatio)
   {
      super(context, orientation, reverseLayout);

      this.context = context;

      this.visibleCount = visibleCount;
      this.widthRatio = widthRatio;
   }


   private int computeSize()
   {
      // For example, a getHeight() of 600 with visibleCount 3 and widthRatio 1 gives 150.
      return Math.round(getHeight() / (visibleCount + widthRatio));
   }


   private RecyclerView.LayoutParams applyLayoutParams(RecyclerView.LayoutParams lp)
   {
      int itemHeight = computeSize();

      lp.height = DimensionUtils.toPixels(itemHeight, context);

      // For example, a height of 600 with visibleCount 3 and an item height of 150 leaves 150,
      // split over 6 margins of 25 each.
      int vspace = Math.round((getHeight() - itemHeight * visibleCount) / (2 * visibleCount));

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
      // Only the height is compared, since this manager never sets the width.
      return super.checkLayoutParams(lp) && lp.height == computeSize();
   }

}
