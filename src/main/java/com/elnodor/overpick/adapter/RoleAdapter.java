/*
 * RecyclerView adapter for role categories. A RolePresenter built from a repository owns the list
 * of Category items, and this adapter is its view. Count, items, view types and clicks come from
 * the presenter, and list changes come back as a diff through applyDiff. View type 1 inflates the
 * non-selected role layout and 2 the selected one, and each holder gets the compact flag.
 */
package com.elnodor.overpick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.R;
import com.elnodor.overpick.contract.CategoryContract;
import com.elnodor.overpick.contract.RankSelectContract;
import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.exceptions.StateException;
import com.elnodor.overpick.presenter.RolePresenter;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.elnodor.overpick.viewholders.RoleViewHolder;

public class RoleAdapter extends RecyclerView.Adapter implements CategoryContract.View {

    private final CategoryContract.Presenter presenter;

    private final boolean compact;

    private final RankSelectContract.RoleRankView listener;

    public RoleAdapter(Context context, boolean compact, RankSelectContract.RoleRankView listener) {
        this.presenter = new RolePresenter(new OverpickRepository(context), this);
        this.compact = compact;
        this.listener = listener;
        // Ids are the hash of the category's name, so categories need names with distinct hashes.
        this.setHasStableIds(true);
    }

    public RoleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new RoleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_available_role_non_selected, parent, false), this.compact);
            case 2:
                return new RoleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_available_role_selected, parent, false), this.compact);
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
        this.bindRole((RoleViewHolder) viewHolder, position);
    }

    @Override
    public void applyDiff(DiffUtil.DiffResult diff) {
        // Passes the diff's insert, remove, move and change notices to this adapter.
        diff.dispatchUpdatesTo(this);
    }

    public void bindRole(final RoleViewHolder holder, final int position) {
        final Category category = this.presenter.getItem(position);
        holder.bind(category);
        // The category captured at bind time is passed to the presenter with the listener given at
        // construction.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RoleAdapter.this.presenter.onItemClicked(RoleAdapter.this.listener, category);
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
}
