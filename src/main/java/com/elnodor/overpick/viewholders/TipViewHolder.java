package com.elnodor.overpick.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnodor.overpick.R;
import com.elnodor.overpick.entities.Contribution;
import com.google.a.b.b;

/**
 * Base for tip rows. bind does nothing here, so each subclass overrides it to fill the text and
 * sign.
 */
public abstract class TipViewHolder extends RecyclerView.ViewHolder {

    /**
     * Seven bands over 0 to 1, split at 0.15, 0.25, 0.40, 0.60, 0.75 and 0.85. The last band is
     * built with a different factory from the others.
     */
    static final b<Float> majorNegativeRange = b.b(0f, .15f);
    static final b<Float> averageNegativeRange = b.b(.15f, .25f);
    static final b<Float> minorNegativeRange = b.b(.25f, .40f);
    static final b<Float> neutralRange = b.b(.40f, .60f);
    static final b<Float> minorPositiveRange = b.b(.60f, .75f);
    static final b<Float> averagePositiveRange = b.b(.75f, .85f);
    static final b<Float> majorPositiveRange = b.a(.85f, 1f);

    @BindView(R.id.tip_sign)
    AppCompatImageView mSign;
    @BindView(R.id.tip_text)
    AppCompatTextView mText;


    TipViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Contribution contribution) {
    }
}
