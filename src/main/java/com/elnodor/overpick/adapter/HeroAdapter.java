/*
 * RecyclerView adapter for heroes of one side and role; a HeroPresenter built from a repository,
 * the side and the role owns the list, and this adapter is its view. Count, items, view types and
 * click handling come from the presenter, and list changes come back as a diff through applyDiff.
 * Six view types pick layouts: 1 and 2 are the non-selected and selected teammate layouts, 3 and 4
 * the same for opponents, and 5 and 6 the disabled teammate and opponent layouts. Each holder also
 * gets the compact flag.
 */
package com.elnodor.overpick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.R;
import com.elnodor.overpick.contract.HeroContract;
import com.elnodor.overpick.contract.HeroListContract;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.enums.Role;
import com.elnodor.overpick.enums.Side;
import com.elnodor.overpick.exceptions.StateException;
import com.elnodor.overpick.presenter.HeroPresenter;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.elnodor.overpick.viewholders.HeroViewHolder;

public class HeroAdapter extends RecyclerView.Adapter implements HeroListContract.View {

    private final HeroContract.HeroSelectionView listener;

    private final HeroListContract.Presenter presenter;

    private final boolean compact;

    private final Context context;

    public HeroAdapter(Context context, final Side side, final Role role, boolean compact, HeroContract.HeroSelectionView listener) {
        this.presenter = new HeroPresenter(new OverpickRepository(context), side, role, this);
        this.compact = compact;
        this.listener = listener;
        this.context = context;
        // Ids are the hash of the hero's name, so heroes need names with distinct hashes to keep
        // their ids apart.
        this.setHasStableIds(true);
    }

    public Hero findHero(final String name) {
        return this.presenter.findByName(name);
    }

    public HeroViewHolder inflateViewHolder(ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 1:
                return new HeroViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_available_teammate_non_selected, parent, false), this.compact);
            case 2:
                return new HeroViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_available_teammate_selected, parent, false), this.compact);
            case 3:
                return new HeroViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_available_opponent_non_selected, parent, false), this.compact);
            case 4:
                return new HeroViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_available_opponent_selected, parent, false), this.compact);
            case 5:
                return new HeroViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_available_teammate_disabled, parent, false), this.compact);
            case 6:
                return new HeroViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_available_opponent_disabled, parent, false), this.compact);
            default:
                // Any view type outside 1 to 6 throws StateException.
                throw new StateException();
        }
    }

    public void refresh() {
        // The presenter reloads its items; the adapter sends no change notice here itself.
        this.presenter.reload();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindHero((HeroViewHolder) viewHolder, position);
    }

    @Override
    public void applyDiff(DiffUtil.DiffResult diff) {
        // Passes the diff's insert, remove, move and change notices to this adapter.
        diff.dispatchUpdatesTo(this);
    }

    public void bindHero(final HeroViewHolder holder, final int position) {
        final Hero hero = this.presenter.getItem(position);
        holder.bind(hero);
        // Disabled heroes (view types 5 and 6) are not clickable
        if (!(holder.getItemViewType() == 5 || holder.getItemViewType() == 6)) {
            // RecyclerView reuses a holder only for the view type it was created with, so a
            // disabled holder never carries a listener from an earlier item.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The hero captured at bind time is passed with the selection view given at
                    // construction.
                    HeroAdapter.this.presenter.onItemClicked(HeroAdapter.this.listener, hero);
                }
            });
        }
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
