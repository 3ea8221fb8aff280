package com.elnodor.overpick.layoutmanagers;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.ui.support.DimensionUtils;

/**
 * Linear layout manager with square items. The side comes from the width and is capped so that the
 * side plus an edge still fits within the height.
 */
public class HeroesLayoutManager extends LinearLayoutManager
{

   private Context context;
   private final float visibleCount;
   private final float widthRatio;
   private final float edgeRatio;


   public HeroesLayoutManager(Context context, int orientation, boolean reverseLayout, float visibleCount, float widthRatio, float edgeRatio)
   {
      super(context, orientation, reverseLayout);

      this.context = context;

      this.visibleCount = visibleCount;
      this.widthRatio = widthRatio;
      this.edgeRatio = edgeRatio;
   }


   private int computeSize()
   {
      // For example, a width of 400 with visibleCount 3 and widthRatio 1 gives 100. An edgeRatio of
      // 0.2 gives an edge of 20, so a height of 110 caps the side at 90.
      int itemWidth = Math.round(getWidth() / (visibleCount + widthRatio));
      int edge = Math.round(itemWidth * edgeRatio);
      if (itemWidth > getHeight() - edge)
      {
         itemWidth = getHeight() - edge;
      }
      return itemWidth;
   }


   private RecyclerView.LayoutParams applyLayoutParams(RecyclerView.LayoutParams lp)
   {
      int itemSize = computeSize();
      // One value sets both dimensions, which keeps every item square.
      lp.width = lp.height = DimensionUtils.toPixels(itemSize, context);

      int hspace = Math.round((getWidth() - itemSize * visibleCount) / (2 * visibleCount));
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
      // Only width is checked, because params built here always have height equal to width.
      return super.checkLayoutParams(lp) && lp.width == computeSize();
   }

}
