/*
 * RecyclerView adapter listing the playable phases of one GameMode. The phase at the mode's order
 * uses the selected layout (view type 2) and the others use the non-selected one (type 1).
 * setGameMode swaps in a new mode and applies a DiffUtil diff, and a click changes the mode's
 * order and refreshes the two rows involved.
 */
package com.elnodor.overpick.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.R;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.exceptions.StateException;
import com.elnodor.overpick.ui.support.GameModeDiffCallback;
import com.elnodor.overpick.viewholders.PhaseViewHolder;

public class PhaseAdapter extends RecyclerView.Adapter {

    /**
     * Null until setGameMode is first called; until then getItemCount reports 0.
     */
    private GameMode gameMode = null;

    public PhaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new PhaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gamemode_phase_non_selected, parent, false));
            case 2:
                return new PhaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gamemode_phase_selected, parent, false));
            default:
                throw new StateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindPhase((PhaseViewHolder) viewHolder, position);
    }

    public void setGameMode(GameMode gameMode) {
        // The diff detects moves. The field is assigned before dispatching so that rows rebound by
        // the notices read the new mode.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new GameModeDiffCallback(gameMode, this.gameMode), true);
        this.gameMode = gameMode;
        diff.dispatchUpdatesTo(this);
    }

    public void bindPhase(final PhaseViewHolder holder, final int position) {
        holder.setPhase(this.gameMode.getPlayablePhases().get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select this phase and refresh both the new and the previously selected item
                int previousOrder = gameMode.getOrder();
                // Example: with order 0, clicking row 2 sets order 2, and notifying rows 2 and 0
                // makes getItemViewType move the selected layout from row 0 to row 2. Clicking the
                // selected row notifies that row twice.
                gameMode.setOrder(position);
                PhaseAdapter.this.notifyItemChanged(position);
                PhaseAdapter.this.notifyItemChanged(previousOrder);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (this.gameMode == null) {
            return 0;
        } else {
            return this.gameMode.getPlayablePhases().size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Recomputed at every bind, so a changed order takes effect once the row is notified.
        return position != this.gameMode.getOrder() ? 1 : 2;
    }
}
