package com.elnodor.overpick.layoutmanagers;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.ui.support.DimensionUtils;

/**
 * Grid layout manager with square items, sized so that itemsPerColumn items fit across width and
 * columnCount groups fit along height.
 */
public class RanksLayoutManager extends GridLayoutManager
{

   private Context context;
   private final int itemCount;
   private int columnCount;
   private final float itemsPerColumn;
   private final float spacing;
   private final float edgeRatio;


   public RanksLayoutManager(Context context,
                             int spanCount,
                             int orientation,
                             boolean reverseLayout,
                             int itemCount,
                             float itemsPerColumn,
                             float spacing,
                             float edgeRatio)
   {
      super(context, spanCount, orientation, reverseLayout);

      this.context = context;
      this.itemCount = itemCount;
      this.itemsPerColumn = itemsPerColumn;
      this.spacing = spacing;
      this.edgeRatio = edgeRatio;

      // Ceiling of itemCount / itemsPerColumn; for example, 10 items at 4 per column give 2, plus
      // 1 for the remainder, so 3. itemCount must be positive, because a columnCount of 0 makes
      // the height / columnCount division throw.
      this.columnCount = (int) (this.itemCount / this.itemsPerColumn);
      if (this.itemCount % this.itemsPerColumn > 0)
      {
         this.columnCount++;
      }
   }


   private int computeItemSize()
   {
      // For example, width 500, itemsPerColumn 4 and spacing 1 give 100. An edgeRatio of 0.1 gives
      // an edge of 10, so height 300 across 3 columns caps the side at 90.
      int itemSize = Math.round(getWidth() / (itemsPerColumn + spacing));
      int edge = Math.round(itemSize * edgeRatio);
      if (itemSize > getHeight() / columnCount - edge)
      {
         itemSize = getHeight() / columnCount - edge;
      }
      return itemSize;
   }


   private RecyclerView.LayoutParams applyLayoutParams(RecyclerView.LayoutParams lp)
   {
      int itemSize = computeItemSize();
      lp.height = lp.width = DimensionUtils.toPixels(itemSize, context);

      // Margins here divide by itemsPerColumn, not spacing; for example, (500 - 400) / 8 = 12.5,
      // which rounds to 13.
      int hspace = Math.round((getWidth() - itemSize * itemsPerColumn) / (2 * itemsPerColumn));
      // Centres the item within its height / columnCount share, using integer division.
      int vspace = (getHeight() / columnCount - lp.height) / 2;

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
      // Width alone is checked, because height is always set equal to it.
      return super.checkLayoutParams(lp) && lp.width == computeItemSize();
   }

}
