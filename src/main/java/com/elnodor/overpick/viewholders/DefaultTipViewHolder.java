/*
 * Tip row that adds nothing: it inherits TipViewHolder's empty bind and never calls
 * ButterKnife.bind.
 */
package com.elnodor.overpick.viewholders;

import android.view.View;

public class DefaultTipViewHolder extends TipViewHolder {

    public DefaultTipViewHolder(View itemView) {
        super(itemView);

    }


}
