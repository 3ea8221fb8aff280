/*
 * Shows one picked hero in a Circle view. bind resets the circle's angle to zero, loads the hero's
 * portrait by resource name and sets a localized content description. animateAngle then sweeps
 * that angle toward a target value. Both methods work on the shared mPickCircle, and one animator
 * field is kept so a new sweep can cancel a running one.
 */
package com.elnodor.overpick.viewholders;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.custom.Circle;
import com.elnodor.overpick.entities.HeroScore;
import com.elnodor.overpick.ui.support.LocalizationUtils;

/**
 * The Pick ViewHolder
 */
public class PickViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pick_circle)
    Circle mPickCircle;

    /**
     * The last animator started; animateAngle checks it and cancels it if it is still running.
     */
    private ObjectAnimator animator;

    private final Context context;



    /**
     * Instantiates a new Pick view holder.
     *
     * @param itemView the item view
     */
    public PickViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public View getView() {
        return itemView;
    }

    /**
     * Animates the circle's angle to the given value, cancelling a running animation.
     *
     * @param val the target angle, negative values are treated as 0
     */
    public void animateAngle(float val) {
        // Negative targets clamp to zero, e.g. -30 becomes 0; there is no upper clamp.
        if (val < 0)
            val = 0;

        // Both branches build the same animator; the only difference is cancelling the running one
        // first, so two sweeps never drive the angle at once.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            // With a single value, ObjectAnimator starts from the property's current value, so a
            // cancelled sweep continues from wherever it stopped.
            animator = ObjectAnimator.ofFloat(mPickCircle, "Angle", val);
            animator.setDuration(context.getResources().getInteger(R.integer.animators_time));
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else {
            animator = ObjectAnimator.ofFloat(mPickCircle, "Angle", val);
            animator.setDuration(context.getResources().getInteger(R.integer.animators_time));
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        animator.start();
    }


    public void bind(HeroScore pick) {
        // Starts every bind from an angle of 0, so a reused holder does not keep the previous
        // hero's angle.
        mPickCircle.setAngle(0);
        // getIdentifier returns 0 when no drawable carries the portrait name.
        int identifier = context.getResources()
                .getIdentifier(pick.getHero().getPortrait(), "drawable", context.getPackageName());
        VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), identifier,
                null);

        // Gives accessibility services the hero's localized name for the circle.
        mPickCircle
                .setContentDescription(LocalizationUtils.getLocalizedString(pick.getHero().getName(), itemView.getContext()));
        mPickCircle.setPortrait(drawable);
    }
}
