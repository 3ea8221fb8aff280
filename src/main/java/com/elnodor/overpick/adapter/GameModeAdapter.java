/*
 * RecyclerView adapter for game modes that leaves the item list to a GameModePresenter built from
 * a repository and a map type, with this adapter passed in as the presenter's view. Count, items,
 * view types and click handling all come from the presenter, and list changes come back through
 * applyDiff. The presenter's view type picks the layout: 1 for the non-selected game mode layout
 * and 2 for the selected one.
 */
package com.elnodor.overpick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.R;
import com.elnodor.overpick.contract.GameModeContract;
import com.elnodor.overpick.contract.HeroSelectContract;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.enums.MapType;
import com.elnodor.overpick.exceptions.StateException;
import com.elnodor.overpick.presenter.GameModePresenter;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.elnodor.overpick.viewholders.AvailableGameModeViewHolder;

public class GameModeAdapter extends RecyclerView.Adapter implements HeroSelectContract.View {

    private final GameModeContract.ClickListener listener;

    private final HeroSelectContract.Presenter presenter;

    private final boolean selectable;

    private final Context context;

    public GameModeAdapter(final Context context, final MapType mapType, boolean selectable, GameModeContract.ClickListener listener) {
        this.presenter = new GameModePresenter(new OverpickRepository(context), mapType, this);
        this.listener = listener;
        this.selectable = selectable;
        this.context = context;
        // Ids come from getItemId, which hashes the mode's name, so different modes need names
        // whose hashes differ.
        this.setHasStableIds(true);
    }

    public GameMode findGameMode(final String name) {
        return this.presenter.findByName(name);
    }

    public AvailableGameModeViewHolder inflateViewHolder(ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 1:
                return new AvailableGameModeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_available_gamemode_non_selected, parent, false));
            case 2:
                return new AvailableGameModeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_available_gamemode_selected, parent, false));
            default:
                // Any other view type from the presenter throws StateException.
                throw new StateException();
        }
    }

    public void refresh() {
        // The presenter reloads its items; the adapter sends no change notice here itself.
        this.presenter.reload();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindGameMode((AvailableGameModeViewHolder) viewHolder, position);
    }

    @Override
    public void applyDiff(DiffUtil.DiffResult diff) {
        // Passes the diff's insert, remove, move and change notices to this adapter.
        diff.dispatchUpdatesTo(this);
    }

    public void bindGameMode(final AvailableGameModeViewHolder holder, final int position) {
        final GameMode gameMode = this.presenter.getItem(position);
        holder.bind(gameMode);
        // The listener captures the mode bound here, so a click hands that mode and the
        // construction-time click listener to the presenter.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameModeAdapter.this.presenter.onItemClicked(GameModeAdapter.this.listener, gameMode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.presenter.getCount();
    }

    @Override
    public long getItemId(int position) {
        return this.presenter.getItem(position).getName().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return this.presenter.getItemViewType(position);
    }

    @Override
    public Context getContext() {
        // Returns the construction context, as the view contract requires.
        return this.context;
    }
}
