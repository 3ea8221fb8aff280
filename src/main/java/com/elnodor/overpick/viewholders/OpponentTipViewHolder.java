/*
 * Turns a Contribution into an opponent tip row. Its value is truncated to two decimals and
 * matched against the strength bands from TipViewHolder. The matching band picks a localized
 * lead-in phrase plus an arrow or equals icon and its rotation. The lead-in and the localized
 * label are then joined with a space, and the label part is coloured. The Context captured in the
 * constructor serves strings, drawables and colours on every bind.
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

public class OpponentTipViewHolder extends TipViewHolder {

    /**
     * Hides TipViewHolder's mText of the same name; the generated bindings point both fields at
     * the same tip_text view, and this class writes only its own.
     */
    @BindView(R.id.tip_text)
    AppCompatTextView mText;

    private final Context context;


    public OpponentTipViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bind(Contribution contribution) {
        super.bind(contribution);
        // Truncates rather than rounds: 0.859 becomes floor(85.9) / 100 = 0.85, the major positive
        // band, and 1.005 becomes 1.0, which still matches the closed top band.
        float percentage = (float) (Math.floor(contribution.getValue() * 100.0f) / 100.0);

        StringBuilder tryTo = new StringBuilder();

        // Neutral is tested first. A value in none of the seven bands, such as a negative one,
        // leaves the prefix empty and the sign image and rotation as they were.
        if (neutralRange.contains(percentage)) {
            tryTo.append(context.getString(R.string.vs_neutral));
            mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_equals));
            mSign.setRotation(0);
        } else {
            // Positive bands turn the arrow drawables 180 degrees and negative ones keep rotation
            // 0, so one set of one-, two- and three-arrow icons covers both directions.
            if (minorPositiveRange.contains(percentage)) {
                tryTo.append(context.getString(R.string.vs_positive_minor));
                mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_1));
                mSign.setRotation(180);
            } else if (averagePositiveRange.contains(percentage)) {
                tryTo.append(context.getString(R.string.vs_positive_average));
                mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_2));
                mSign.setRotation(180);
            } else if (majorPositiveRange.contains(percentage)) {
                tryTo.append(context.getString(R.string.vs_positive_major));
                mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_3));
                mSign.setRotation(180);
            } else if (majorNegativeRange.contains(percentage)) {
                tryTo.append(context.getString(R.string.vs_negative_major));
                mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_3));
                mSign.setRotation(0);
            } else if (averageNegativeRange.contains(percentage)) {
                tryTo.append(context.getString(R.string.vs_negative_average));
                mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_2));
                mSign.setRotation(0);
            } else if (minorNegativeRange.contains(percentage)) {
                tryTo.append(context.getString(R.string.vs_negative_minor));
                mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_1));
                mSign.setRotation(0);
            }
        }


        String localizedString = LocalizationUtils.getLocalizedString(contribution.getLabel(), itemView.getContext());

        SpannableStringBuilder finalString = new SpannableStringBuilder(String.format("%s %s", tryTo, localizedString));
        // The span starts right after the prefix and runs to the end, covering the space and the
        // label: a 5-char prefix and a 6-char label give 12 chars, coloured from 5 to 12.
        // INCLUSIVE_INCLUSIVE extends the colour to text later inserted at either edge.
        finalString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple_primary_darkest)), tryTo.length(), tryTo.length() + localizedString.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mText.setText(finalString);
    }


}
