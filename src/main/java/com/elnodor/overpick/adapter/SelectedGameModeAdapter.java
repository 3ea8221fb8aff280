/*
 * Shows the game-mode slots in a RecyclerView and forwards every edit to a GameModeSlotPresenter
 * that it builds with itself as that presenter's view. addGameMode and removeGameMode hand the
 * mode to the presenter, and the list is redrawn only from refresh, onItemInserted and
 * onItemRemoved. RecyclerView then reads the count, view type, stable id and item for each
 * position back from the same presenter. Bound modes get a click handler that resets the mode's
 * order to 0 and reports it to the listener as deselected.
 */
package com.elnodor.overpick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.R;
import com.elnodor.overpick.contract.GameModeContract;
import com.elnodor.overpick.contract.GameModeListContract;
import com.elnodor.overpick.entities.DummyGameMode;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.presenter.GameModeSlotPresenter;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.elnodor.overpick.viewholders.SelectedGameModeViewHolder;
import com.elnodor.overpick.exceptions.StateException;

/**
 * Adapter for game-mode slots; count, items and view types all come from a GameModeSlotPresenter
 * that takes this adapter as its view.
 */
public class SelectedGameModeAdapter extends RecyclerView.Adapter implements GameModeListContract.GameModeView
{
	/**
	 * The only store of slots. The count, view type, id and item for every position are read from
	 * it, and nothing is cached in this adapter.
	 */
	private final GameModeListContract.GameModeSink presenter;
	private final GameModeContract.ClickListener listener;

	public SelectedGameModeAdapter(Context context, GameModeContract.ClickListener listener)
	{
		presenter = new GameModeSlotPresenter(new OverpickRepository(context), this);
		this.listener = listener;
		// With stable ids on, each item's id is its hashCode, so items with equal hash codes share
		// an id and RecyclerView cannot tell them apart.
		setHasStableIds(true);
	}

	public SelectedGameModeViewHolder createSelectedGameModeViewHolder(ViewGroup parent, int viewType)
	{
		// These view types must match presenter.getItemViewType: 1 is the placeholder layout, 2
		// the selected-mode layout, and any other value throws StateException.
		switch (viewType)
		{
			case 1:
				return new SelectedGameModeViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.view_selected_gamemode_dummy_gamemode, parent, false), listener);
			case 2:
				return new SelectedGameModeViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.view_selected_gamemode, parent, false), listener);
			default:
				throw new StateException();
		}
	}

	@Override
	public void refresh()
	{
		notifyDataSetChanged();
	}

	@Override
	public void onItemInserted(int position)
	{
		// Reported as a change, not an insertion, so RecyclerView rebinds the holder at that
		// position and keeps the item count it already has.
		notifyItemChanged(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// The cast holds because every holder this adapter creates is a
		// SelectedGameModeViewHolder.
		bindSelectedGameModeViewHolder((SelectedGameModeViewHolder) holder, position);
	}

	public void addGameMode(GameMode gameMode)
	{
		// The mode goes only to the presenter. This adapter redraws only when refresh,
		// onItemInserted or onItemRemoved is called on it.
		presenter.setMode(gameMode);
	}

	public void bindSelectedGameModeViewHolder(SelectedGameModeViewHolder holder, int position)
	{
		// The item is looked up with holder.getAdapterPosition(), not the position argument.
		GameMode gameMode = presenter.getItem(holder.getAdapterPosition());
		// Placeholder slots get no content and no click handling
		if (gameMode instanceof DummyGameMode)
		{
			return;
		}
		holder.bind(gameMode);
		holder.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The mode object itself is changed, with its order reset to 0, before it reaches
				// the listener.
				gameMode.setOrder(0);
				listener.onModeDeselected(gameMode);
			}
		});
	}

	@Override
	public int getItemCount()
	{
		return presenter.getCount();
	}

	@Override
	public long getItemId(int position)
	{
		// The item is fetched again by position, apart from any bound holder, and its int hash
		// code is widened to long.
		return presenter.getItem(position).hashCode();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createSelectedGameModeViewHolder(parent, viewType);
	}

	public void removeGameMode(GameMode gameMode)
	{
		presenter.clearMode(gameMode);
	}

	@Override
	public int getItemViewType(int position)
	{
		return presenter.getItemViewType(position);
	}

	@Override
	public void onItemRemoved(int position)
	{
		// A removal is handled like an insertion. To RecyclerView the slot stays in place and is
		// rebound with whatever the presenter now holds there.
		notifyItemChanged(position);
	}
}
