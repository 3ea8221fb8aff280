/*
 * Turns a Contribution into a teammate tip row. Its raw value is matched against the strength
 * bands from TipViewHolder, and the matching band picks a localized lead-in phrase plus an arrow
 * or equals icon and its rotation. The lead-in and the localized label are joined with a space,
 * and the label part is coloured. The Context captured in the constructor serves strings,
 * drawables and colours on every bind.
 */
package com.elnodor.overpick.viewholders;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.entities.Contribution;
import com.elnodor.overpick.ui.support.LocalizationUtils;

public class TeammateTipViewHolder extends TipViewHolder {

    /**
     * Hides TipViewHolder's mText of the same name; the generated bindings point both fields at
     * the same tip_text view, and this class writes only its own.
     */
    @BindView(R.id.tip_text)
    AppCompatTextView mText;

    private final Context context;


    public TeammateTipViewHolder (View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bind(Contribution contribution) {
        super.bind(contribution);
        // Used untruncated, so 1.005 matches no band here, while 1.0 still matches the closed top
        // band.
        float percentage = contribution.getValue();

        StringBuilder tryTo = new StringBuilder();

        // Neutral is tested first. A value in none of the seven bands, such as a negative one,
        // leaves the prefix empty and the sign image and rotation as they were.
        if (neutralRange.contains(percentage)) {
            tryTo.append(context.getString(R.string.with_neutral));
            mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_equals));
            mSign.setRotation(0);
        } else {
            // Positive bands turn the arrow drawables 180 degrees and negative ones keep rotation
            // 0, so one set of one-, two- and three-arrow icons covers both directions.
            if (minorPositiveRange.contains(percentage)) {
                tryTo.append(context.getString(R.string.with_positive_minor));
                mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_1));
                mSign.setRotation(180);
            } else if (averagePositiveRange.contains(percentage)) {
                tryTo.append(context.getString(R.string.with_positive_average));
                mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_2));
                mSign.setRotation(180);
            } else if (majorPositiveRange.contains(percentage)) {
                tryTo.append(context.getString(R.string.with_positive_major));
                mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_3));
                mSign.setRotation(180);
            } else if (majorNegativeRange.contains(percentage)) {
                tryTo.append(context.getString(R.string.with_negative_major));
                mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_3));
                mSign.setRotation(0);
            } else if (averageNegativeRange.contains(percentage)) {
                tryTo.append(context.getString(R.string.with_negative_average));
                mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_2));
                mSign.setRotation(0);
            } else if (minorNegativeRange.contains(percentage)) {
                tryTo.append(context.getString(R.string.with_negative_minor));
                mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_1));
                mSign.setRotation(0);
            }
        }

        String localizedString = LocalizationUtils.getLocalizedString(contribution.getLabel(), itemView.getContext());

        // Gives prefix, one space, then label; with an empty prefix the text starts with the
        // space.
        SpannableStringBuilder finalString = new SpannableStringBuilder(String.format("%s %s", tryTo, localizedString));
        // The span runs from just after the prefix to the end, covering the space and label: a
        // 4-char prefix and a 7-char label give 12 chars, coloured from 4 to 12.
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at the edges uncoloured.
        finalString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple_primary_darkest)), tryTo.length(), tryTo.length() + localizedString.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mText.setText(finalString);
    }


}
