/*
 * Draws a circular progress ring around a tinted icon. The constructor reads padding, stroke
 * widths, colors, a starting angle and the icon drawable from XML attributes. onDraw fits the
 * largest centered square into the view, insets it by the padding and half the progress stroke,
 * then paints a filled disc, a faint full-circle track, a progress arc of angle degrees starting
 * at the bottom, and the icon inside. setAngle stores a new sweep and schedules a redraw, and
 * @Keep stops code shrinking from removing or renaming it and getAngle.
 */
package com.elnodor.overpick.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Keep;

import com.elnodor.overpick.R;

public class Circle extends View{

    /**
     * Pixel values; the padding and half the progress stroke are inset from each side of the
     * drawing square.
     */
    private float padding, trackWidth, progressWidth;
    /**
     * Sweep of the progress arc in degrees, running clockwise from the bottom of the circle.
     */
    private float angle;
    private final Paint progressPaint = new Paint();
    private final Paint trackPaint = new Paint();
    private final Paint fillPaint = new Paint();
    /**
     * Reused by each onDraw call rather than allocated per frame.
     */
    private final RectF bounds = new RectF();
    /**
     * onDraw calls methods on it unconditionally, so it has to be set, from the attribute or
     * setPortrait, before the view is first drawn.
     */
    private Drawable portrait;
    private int portraitTint;

    public Circle(Context context, AttributeSet attr) {
        super(context, attr);

        // Initializing paints.
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // Managing custom attr.
        TypedArray a = context.getTheme().obtainStyledAttributes(attr, R.styleable.Circle, 0, 0);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();

        try{
            this.padding = a.getDimension(R.styleable.Circle_circlePadding, 0);
            // getDimension already gives pixels, so only the defaults are multiplied by density. At
            // density 2 the default track is 12 px wide and the default progress stroke is 44 px.
            this.trackWidth = a.getDimension(R.styleable.Circle_circleTrackWidth, 6 * metrics.density);
            this.progressWidth = a.getDimension(R.styleable.Circle_circleProgressWidth, 22 * metrics.density);
            this.angle = a.getFloat(R.styleable.Circle_circleAngle, 0);
            this.trackPaint.setColor(a.getColor(R.styleable.Circle_circleTrackColor, Color.WHITE));
            this.progressPaint.setColor(a.getColor(R.styleable.Circle_circleProgressColor, Color.WHITE));
            this.fillPaint.setColor(a.getColor(R.styleable.Circle_circleFillColor, Color.WHITE));
            // Applied after setColor because setColor also replaces the alpha; 100 of 255 leaves
            // the track about 39 percent opaque.
            this.trackPaint.setAlpha(100);
            this.portrait = a.getDrawable(R.styleable.Circle_circlePortrait);
            this.portraitTint = a.getColor(R.styleable.Circle_circleProgressColor, Color.WHITE);
        }
        finally{
            // Done in finally so the TypedArray is given back even when reading an attribute
            // throws.
            a.recycle();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float left, top, right, bottom;

        // Measured size of the view.
        float height = getMeasuredHeight();
        float width = getMeasuredWidth();

        if (height > width) {
            // The view is taller than wide, so the square is centered vertically.

            left = padding + progressWidth / 2;
            // For a 100 x 160 view with no padding and a 20 px progress stroke: left 10, top 40,
            // right 90, bottom 120, an 80 px square.
            top = padding + (height - width) / 2 + progressWidth / 2;

            right = width - padding - progressWidth / 2;
            bottom = height - padding - (height - width) / 2 - progressWidth / 2;
        }
        else {
            // The view is wider than tall, so the square is centered horizontally.

            top = padding + progressWidth / 2;
            left = padding + (width - height) / 2 + progressWidth / 2;

            bottom = height - padding - progressWidth / 2;
            right = width - padding - (width - height) /2 - progressWidth / 2;
        }

        // Each stroke is centered on the bounds outline, so the half-width inset above keeps the
        // progress stroke inside the view.
        progressPaint.setStrokeWidth(this.progressWidth);
        trackPaint.setStrokeWidth(this.trackWidth);
        bounds.set(left, top, right, bottom);

        // Drawing.
        canvas.drawCircle(width /2f, height /2f, (right - left) /2 - trackWidth /2, fillPaint);
        // A sweep of 360 degrees or more draws the whole oval, so the track is always a complete
        // circle.
        canvas.drawArc(bounds, 90, 365, false, trackPaint);
        // Positive sweeps run clockwise, so angle 90 paints from the bottom to the left side.
        canvas.drawArc(bounds, 90, angle, false, progressPaint);

        // The icon is inset by 20 percent of the square on each side, so an 80 px square gives a
        // 48 px icon.
        portrait.setBounds((int)(left + (right - left) * .2),
                (int)(top + (bottom - top) * .2),
                (int)(right - (right - left) * .2),
                (int)(bottom - (bottom - top) * .2)
        );

        this.portrait.setTint(portraitTint);
        portrait.draw(canvas);

    }

    @Keep
    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
        requestLayout();
    }

    @Keep
    public float getAngle() {
        return angle;
    }

    /**
     * Unlike setAngle this does not invalidate, so the new drawable appears only on the next
     * redraw.
     */
    public void setPortrait(Drawable portrait){
        this.portrait = portrait;
    }

}
