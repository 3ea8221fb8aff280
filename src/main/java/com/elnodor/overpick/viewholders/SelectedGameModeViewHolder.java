/*
 * Shows a selected game mode as a label above a horizontal nested list of its phases. bind writes
 * the mode's name and sets up the nested RecyclerView with a scale-in item animator and a
 * GameModesLayoutManager sized from the playable phase count. It then hands the mode to this
 * holder's PhaseAdapter. That adapter lives as long as the holder, so each rebind feeds the same
 * instance a new mode.
 */
package com.elnodor.overpick.viewholders;

import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.adapter.PhaseAdapter;
import com.elnodor.overpick.contract.GameModeContract;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.layoutmanagers.GameModesLayoutManager;

/**
 * The Selected game mode ViewHolder
 */
public class SelectedGameModeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.row_selected_gamemode_phase)
    RecyclerView mPhase;
    @BindView(R.id.row_selected_gamemode_label)
    AppCompatTextView mLabel;

    /**
     * Created with the holder and reused across binds, never replaced.
     */
    private PhaseAdapter adapter = new PhaseAdapter();

    /**
     * Instantiates a new Selected game mode view holder.
     *
     * @param itemView      the item view
     * @param clickListener the click listener
     */
    public SelectedGameModeViewHolder(View itemView, GameModeContract.ClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public View getView() {
        return itemView;
    }

    /**
     * Bind the GameMode to the view content
     *
     * @param gameMode the game mode
     */
    public void bind(GameMode gameMode) {
        mLabel.setText(gameMode.getName());

        // Declares that adapter changes do not alter the nested list's own size, so RecyclerView
        // can skip a full relayout of it.
        mPhase.setHasFixedSize(true);

        mPhase.setItemAnimator(new jp.wasabeef.recyclerview.animators.ScaleInAnimator(
                new AnticipateOvershootInterpolator()));
        // Rebuilt on each bind because it takes the phase count; a mode with 3 playable phases
        // gets a manager built for 3 items.
        mPhase.setLayoutManager(new GameModesLayoutManager(getView().getContext(), LinearLayoutManager.HORIZONTAL, false,
                gameMode.getPlayablePhases().size(), 0.5f));
        mPhase.setAdapter(adapter);

        // Comes after the adapter is attached, so the new mode reaches an adapter the list already
        // uses.
        adapter.setGameMode(gameMode);

    }

}
