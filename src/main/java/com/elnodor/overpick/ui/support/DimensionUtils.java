/*
 * Returns the int as a pixel count; with COMPLEX_UNIT_PX, applyDimension gives back the value
 * unchanged, so output equals input.
 */
package com.elnodor.overpick.ui.support;

import android.content.Context;
import android.util.TypedValue;

public class DimensionUtils {

    public static int toPixels(int dimension, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                dimension, context.getResources().getDisplayMetrics());
    }
}
