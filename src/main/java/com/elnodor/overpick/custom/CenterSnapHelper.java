package com.elnodor.overpick.custom;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n;
import androidx.recyclerview.widget.q;

/**
 * snapOffset is added to index when the first view is not chosen.
 */
public class CenterSnapHelper extends n {

    private q verticalHelper, horizontalHelper;
    private int snapOffset;

    public CenterSnapHelper(int n){
        super();
        this.snapOffset = n;
    }

    private int getDistanceToCenter(@NonNull View targetView, q helper){
        int childCenter = helper.a(targetView);
        int containerCenter = helper.c();
        return (childCenter - containerCenter);
    }

    private View findCenterView(RecyclerView.i layoutManager, q helper){
        if(layoutManager instanceof LinearLayoutManager) {

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            int index = linearLayoutManager.o();

            boolean indexEqualsLastItem = linearLayoutManager.q() == layoutManager.I() - 1;

            // Returning null means no snap target. That happens when o() gives -1 or when q()
            // equals I() - 1.
            if(index == -1 || indexEqualsLastItem) return null;

            View firstView = layoutManager.c(index);

            // Snap to the first view while at least half of it is still visible.
            if(helper.b(firstView) >= helper.e(firstView)/2 && helper.b(firstView) > 0) return firstView;

            if(linearLayoutManager.q() == layoutManager.I() - 1){
                return null;
            }
            else return layoutManager.c(index + this.snapOffset);
        }

        // Layout managers that are not LinearLayoutManager use the base behaviour.
        return super.a(layoutManager);
    }

    private q getHorizontalHelper(@NonNull RecyclerView.i layoutManager){
        // Each helper is created on first use and then reused for every later call on this
        // instance.
        if(horizontalHelper == null) horizontalHelper = q.b(layoutManager);
        return horizontalHelper;
    }

    private q getVerticalHelper(@NonNull RecyclerView.i layoutManager){
        if(verticalHelper == null) verticalHelper = q.a(layoutManager);
        return verticalHelper;
    }

    @Override
    public View a(RecyclerView.i layoutManager){
        if(layoutManager instanceof LinearLayoutManager) {
            // f() selects the vertical helper, otherwise the horizontal one.
            return findCenterView(layoutManager,
                    layoutManager.f() ? getVerticalHelper(layoutManager)
                    : getHorizontalHelper(layoutManager));
        }
        return super.a(layoutManager);
    }

    @Override
    public void a(@Nullable RecyclerView recyclerView) throws IllegalStateException{
        super.a(recyclerView);
    }

    @NonNull
    @Override
    public int[] a(@NonNull RecyclerView.i layoutManager, @NonNull View targetView){
        // An entry stays 0 when its axis check is false.
        int[] out = new int[2];

        if(layoutManager.f()){
            out[0] = getDistanceToCenter(targetView, getVerticalHelper(layoutManager));
        }

        if(layoutManager.g()){
            out[1] = getDistanceToCenter(targetView, getHorizontalHelper(layoutManager));
        }

        return out;
    }

}
