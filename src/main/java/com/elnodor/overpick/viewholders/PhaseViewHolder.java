package com.elnodor.overpick.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.ui.support.LocalizationUtils;

/**
 * The type Phase view holder.
 */
public class PhaseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.row_available_gamemode_phase_label)
    AppCompatTextView mPhaseLabel;

    /**
     * Instantiates a new Phase view holder.
     *
     * @param itemView the item view
     */
    public PhaseViewHolder(View itemView) {
        super(itemView);
        // Views are bound once here. setPhase only changes the label text each time the holder is
        // reused.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Sets phase.
     *
     * @param phase the phase
     */
    public void setPhase(String phase) {
        // The phase string goes through LocalizationUtils with this row's context before it is
        // shown.
        mPhaseLabel.setText(LocalizationUtils
                .getLocalizedString(phase, itemView.getContext()));
    }

}
