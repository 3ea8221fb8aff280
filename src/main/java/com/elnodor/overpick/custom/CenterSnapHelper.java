/*
 * Extends the RecyclerView linear snap helper so that, with a LinearLayoutManager, a fling or
 * scroll settles with one item flush against the list's padded start edge instead of its center.
 * findSnapView picks the vertical or horizontal OrientationHelper and hands off to findCenterView,
 * which picks the first visible item or the item snapOffset positions after it.
 * calculateDistanceToFinalSnap then returns how far that item's start sits from the start edge.
 * Both helpers are created on first use and reused after that, and other layout managers fall back
 * to the parent's behavior.
 */
package com.elnodor.overpick.custom;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

public class CenterSnapHelper extends LinearSnapHelper {

    /**
     * Built lazily by the getters below and cached from then on, so each stays bound to the first
     * layout manager it was created with.
     */
    private OrientationHelper verticalHelper, horizontalHelper;
    /**
     * Number of positions past the first visible item to snap to once that item is less than half
     * visible; with 1 the next item is chosen.
     */
    private int snapOffset;

    public CenterSnapHelper(int snapOffset){
        super();
        this.snapOffset = snapOffset;
    }

    /**
     * Positive when the child's start lies past the padded start, so scrolling by this amount
     * brings it flush; a child starting at 120 px with 16 px padding gives 104.
     */
    private int getDistanceToStart(@NonNull View targetView, OrientationHelper helper){
        int childStart = helper.getDecoratedStart(targetView);
        int containerStart = helper.getStartAfterPadding();
        return (childStart - containerStart);
    }

    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper){
        if(layoutManager instanceof LinearLayoutManager) {

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            int index = linearLayoutManager.findFirstVisibleItemPosition();

            boolean lastItemFullyVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;

            // Returning null means no snap target. That happens when no item is visible or when the
            // last item is completely visible.
            if(index == -1 || lastItemFullyVisible) return null;

            // A 200 px item whose end sits at 120 px still shows at least half (120 >= 100) and is
            // returned below, while one ending at 80 px is passed over.
            View firstView = layoutManager.findViewByPosition(index);

            // Snap to the first view while at least half of it is still visible.
            if(helper.getDecoratedEnd(firstView) >= helper.getDecoratedMeasurement(firstView)/2 && helper.getDecoratedEnd(firstView) > 0) return firstView;

            // Reached only when the first item is less than half visible; findViewByPosition gives
            // null if the position snapOffset further on has no laid-out view, so no snap happens.
            if(linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1){
                return null;
            }
            else return layoutManager.findViewByPosition(index + this.snapOffset);
        }

        return super.findSnapView(layoutManager);
    }

    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager){
        if(horizontalHelper == null) horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager){
        if(verticalHelper == null) verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        return verticalHelper;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager){
        if(layoutManager instanceof LinearLayoutManager) {
            // A vertical list uses the vertical helper, otherwise the horizontal one.
            return findCenterView(layoutManager,
                    layoutManager.canScrollVertically() ? getVerticalHelper(layoutManager)
                    : getHorizontalHelper(layoutManager));
        }
        return super.findSnapView(layoutManager);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException{
        // Delegates unchanged; the parent throws IllegalStateException if the RecyclerView already
        // has another fling listener set.
        super.attachToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView){
        // Index 0 holds the horizontal distance and index 1 the vertical one; an axis the manager
        // cannot scroll stays 0.
        int[] out = new int[2];

        if(layoutManager.canScrollVertically()){
            out[1] = getDistanceToStart(targetView, getVerticalHelper(layoutManager));
        }

        if(layoutManager.canScrollHorizontally()){
            out[0] = getDistanceToStart(targetView, getHorizontalHelper(layoutManager));
        }

        return out;
    }

}
