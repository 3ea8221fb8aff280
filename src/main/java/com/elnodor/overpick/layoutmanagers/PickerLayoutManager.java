/*
 * Turns a linear RecyclerView into a picker whose items shrink and fade with their distance from
 * the horizontal centre, and which reports the centred item when scrolling stops. computeItemSize
 * fits visibleCount items into the width, or into the height when vertical, and both
 * generateLayoutParams overrides apply that size. updateItemScales runs after every layout and
 * every horizontal scroll. onScrollStateChanged reads those scales back on idle to find the
 * centred item and its nearest neighbours, and passes them to the listener registered through
 * setListener.
 */
package com.elnodor.overpick.layoutmanagers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PickerLayoutManager extends LinearLayoutManager
{

   private final int visibleCount;
   private final float scaleRange;
   /**
    * Fraction of half the width beyond which items stop shrinking.
    */
   private final float falloffRatio;

   /**
    * Must be set before scrolling reaches the idle state with a centred or nearby item, because
    * onScrollStateChanged calls it without a null check.
    */
   private PickerLayoutManager.OnItemSelectedListener listener;

   public PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int visibleCount, float scaleRange, float falloffRatio)
   {
      super(context, orientation, reverseLayout);

      this.visibleCount = visibleCount;
      this.scaleRange = scaleRange;
      this.falloffRatio = falloffRatio;
   }


   // Shrinks and fades each child by its distance from the horizontal centre
   private void updateItemScales()
   {
      float parentMid = getWidth() / 2.0F;
      // Beyond this distance items stop shrinking; for example, getWidth() 1000 and falloffRatio 0.5 give
      // 250.
      float falloff = falloffRatio * parentMid;

      for (int i = 0; i < getChildCount(); i++)
      {
         View child = getChildAt(i);
         if (null == child)
            continue;

         float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0F;
         float d = Math.min(falloff, Math.abs(parentMid - childMid));
         // Scale falls linearly from 1 at the centre to 1 - scaleRange at falloff; for example,
         // falloff 250, scaleRange 0.4 and d 125 give 0.8, and any d of 250 or more gives 0.6.
         float scale = (-scaleRange * d / falloff) + 1;

         child.setScaleX(scale);
         child.setScaleY(scale);
         // Alpha uses the same value, so the centred item is fully opaque.
         child.setAlpha(scale);
      }
   }


   private RecyclerView.LayoutParams applyItemSize(RecyclerView.LayoutParams lp)
   {
      int itemSize = computeItemSize();
      if (getOrientation() == HORIZONTAL)
      {
         lp.width = itemSize;
      } else
      {
         lp.height = itemSize;
      }
      return lp;
   }


   @Override
   public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state)
   {
      if (getOrientation() != HORIZONTAL)
      {
         return 0;
      }

      // scrolled is how much the superclass actually moved, which is less than dx at an end of the
      // list.
      int scrolled = super.scrollHorizontallyBy(dx, recycler, state);

      // Scroll back by a fixed step when the scroll was not fully consumed
      int chunkInc = 5;
      // For example, dx 30 with scrolled 10 leaves 20 unconsumed, so the list moves back by 5; the
      // returned value still reports only the 10.
      if (dx - scrolled > 0)
      {
         super.scrollHorizontallyBy(-chunkInc, recycler, state);
      } else if (dx - scrolled < 0)
      {
         super.scrollHorizontallyBy(chunkInc, recycler, state);
      }

      updateItemScales();

      return scrolled;
   }


   @Override
   public RecyclerView.LayoutParams generateDefaultLayoutParams()
   {
      return applyItemSize(super.generateDefaultLayoutParams());
   }


   @Override
   public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp)
   {
      return applyItemSize(super.generateLayoutParams(lp));
   }


   public void setListener(PickerLayoutManager.OnItemSelectedListener listener)
   {
      this.listener = listener;
   }


   @Override
   public boolean checkLayoutParams(RecyclerView.LayoutParams lp)
   {
      return super.checkLayoutParams(lp) && lp.width == computeItemSize();
   }


   public int computeItemSize()
   {
      // Uses getWidth() for horizontal orientation and getHeight() otherwise.
      int size = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
      // For example, a width of 1000 with visibleCount 5 gives 200.
      return Math.round((float) size / visibleCount);
   }


   @Override
   public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
   {
      super.onLayoutChildren(recycler, state);
      // Newly laid out children start unscaled, so scales are recomputed after each layout pass.
      updateItemScales();
   }


   @Override
   public void onScrollStateChanged(int state)
   {
      super.onScrollStateChanged(state);
      View selectedItem = null;
      List<View> nearbyItems = new ArrayList<>();

      if (state == RecyclerView.SCROLL_STATE_IDLE)
      {
         for (int i = 0; i < getChildCount(); i++)
         {
            // Only a child exactly at the centre has scale 1; if several match, the last one in
            // child order wins.
            if (getChildAt(i) != null && getChildAt(i).getScaleY() == 1)
            {
               selectedItem = getChildAt(i);
            } else if (getChildAt(i) != null && getChildAt(i).getScaleY() == 1 - scaleRange)
            {
               nearbyItems.add(getChildAt(i));
            }
         }

         if (selectedItem != null) listener.onItemCentered(selectedItem);

         if (!nearbyItems.isEmpty()) listener.onItemsNearby(nearbyItems);
      }
   }


   public interface OnItemSelectedListener
   {

      void onItemCentered(View itemView);


      void onItemsNearby(List<View> itemViews);

   }

}
