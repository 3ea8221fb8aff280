/*
 * Abstract base for tip rows. It defines seven Float ranges that split 0 to 1 into strength bands,
 * plus the sign image and text fields that subclasses fill in their bind. It binds no views
 * itself; subclasses that call ButterKnife.bind get these fields set through
 * TipViewHolder_ViewBinding.
 */
package com.elnodor.overpick.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnodor.overpick.R;
import com.elnodor.overpick.entities.Contribution;
import com.google.common.collect.Range;

public abstract class TipViewHolder extends RecyclerView.ViewHolder {

    /**
     * Half-open bands meet without overlap: 0.15 falls in averageNegative, not majorNegative.
     */
    static final Range<Float> majorNegativeRange = Range.closedOpen(0f, .15f);
    static final Range<Float> averageNegativeRange = Range.closedOpen(.15f, .25f);
    static final Range<Float> minorNegativeRange = Range.closedOpen(.25f, .40f);
    static final Range<Float> neutralRange = Range.closedOpen(.40f, .60f);
    static final Range<Float> minorPositiveRange = Range.closedOpen(.60f, .75f);
    static final Range<Float> averagePositiveRange = Range.closedOpen(.75f, .85f);
    /**
     * Only the top band is closed, so exactly 1.0 matches; values below 0 or above 1 fall in no
     * band.
     */
    static final Range<Float> majorPositiveRange = Range.closed(.85f, 1f);

    @BindView(R.id.tip_sign)
    AppCompatImageView mSign;
    @BindView(R.id.tip_text)
    AppCompatTextView mText;


    /**
     * Package-private, so only classes in this package can extend it.
     */
    TipViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Does nothing; subclasses call it first and do all the work after.
     */
    public void bind(Contribution contribution) {
    }
}
