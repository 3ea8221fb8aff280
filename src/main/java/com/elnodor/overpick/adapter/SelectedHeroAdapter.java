/*
 * Shows one side's hero slots in a RecyclerView, backed by a HeroSlotPresenter built for the given
 * Side with this adapter as its view. Adding, removing, replacing and moving heroes are all
 * forwarded to that presenter. The list is redrawn only from refresh, onItemInserted,
 * onItemRemoved, removeItems and onItemMoved. Count, view type, stable id and item for each
 * position are read from the presenter. Heroes shown as chosen get a click that reports them to
 * the listener as deselected, while placeholders and the player's own hero stay inert.
 */
package com.elnodor.overpick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.R;
import com.elnodor.overpick.contract.HeroContract;
import com.elnodor.overpick.contract.HeroSlotContract;
import com.elnodor.overpick.exceptions.StateException;
import com.elnodor.overpick.entities.CurrentPlayerHero;
import com.elnodor.overpick.entities.DummyHero;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.enums.Side;
import com.elnodor.overpick.presenter.HeroSlotPresenter;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.elnodor.overpick.viewholders.HeroViewHolder;

import java.util.List;

/**
 * Adapter for one side's hero slots. The presenter is built per Side, and compact goes to every
 * holder whatever the view type.
 */
public class SelectedHeroAdapter extends RecyclerView.Adapter implements HeroSlotContract.View
{
	private final HeroSlotContract.HeroSink presenter;
	private final HeroContract.HeroSelectionView listener;
	/**
	 * Fixed at construction and passed to every HeroViewHolder, so one adapter never mixes compact
	 * and full holders.
	 */
	private final boolean compact;

	public SelectedHeroAdapter(Context context, Side side, boolean compact, HeroContract.HeroSelectionView listener)
	{
		presenter = new HeroSlotPresenter(new OverpickRepository(context), side, this);
		this.listener = listener;
		this.compact = compact;
		// Ids come from hashCode, so two heroes with equal hash codes share a stable id.
		setHasStableIds(true);
	}

	public HeroViewHolder createHeroViewHolder(ViewGroup parent, int viewType)
	{
		// View types 1 to 5 are the placeholder teammate, selected teammate, placeholder opponent,
		// selected opponent and the player's own hero. They must match presenter.getItemViewType,
		// and any other value throws StateException.
		switch (viewType)
		{
			case 1:
				return new HeroViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.view_dummy_teammate, parent, false), compact);
			case 2:
				return new HeroViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.view_selected_teammate_selected, parent, false), compact);
			case 3:
				return new HeroViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.view_dummy_opponent, parent, false), compact);
			case 4:
				return new HeroViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.view_selected_opponent_selected, parent, false), compact);
			case 5:
				return new HeroViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.view_you_hero, parent, false), compact);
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
		notifyItemChanged(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// Every holder this adapter creates is a HeroViewHolder, so the cast holds.
		bindHeroViewHolder((HeroViewHolder) holder, position);
	}

	public void addHero(Hero hero)
	{
		presenter.setHero(hero);
	}

	public void bindHeroViewHolder(HeroViewHolder holder, int position)
	{
		// The item is looked up with holder.getAdapterPosition(), not the position argument.
		Hero hero = presenter.getItem(holder.getAdapterPosition());
		// Placeholder slots and the player's own hero get no content and no click handling
		if (hero instanceof DummyHero || hero instanceof CurrentPlayerHero)
		{
			return;
		}
		holder.bind(hero);
		holder.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The hero captured at bind time is reported, so a rebind is needed before a click
				// reflects a changed slot.
				listener.onHeroDeselected(hero);
			}
		});
	}

	public void setHeroes(List<Hero> heroes)
	{
		// The list goes to presenter.clearHeroes; nothing is kept in this adapter.
		presenter.clearHeroes(heroes);
	}

	@Override
	public int getItemCount()
	{
		return presenter.getCount();
	}

	@Override
	public long getItemId(int position)
	{
		// Uses the same id rule as the game-mode adapter: the hero's hash code, widened to long.
		return presenter.getItem(position).hashCode();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createHeroViewHolder(parent, viewType);
	}

	public void removeHero(Hero hero)
	{
		presenter.clearHero(hero);
	}

	@Override
	public void removeItems(List<Integer> items)
	{
		// Each listed position is rebound in place and none is reported as removed, so
		// RecyclerView keeps the item count it has. A position listed twice is simply rebound
		// twice.
		for (Integer item : items)
		{
			notifyItemChanged(item);
		}
	}

	@Override
	public int getItemViewType(int position)
	{
		return presenter.getItemViewType(position);
	}

	public void moveItem(int from, int to)
	{
		// The drag reorder goes to the presenter. The view changes only when the presenter answers
		// through onItemMoved.
		presenter.moveItem(from, to);
	}

	@Override
	public void onItemRemoved(int position)
	{
		// A freed slot is redrawn in place rather than taken out of the list.
		notifyItemChanged(position);
	}

	@Override
	public void onItemMoved(int from, int to)
	{
		// notifyItemMoved shifts the items between from and to by one place. Moving 0 to 2 in [A,
		// B, C] shows [B, C, A], not a swap.
		notifyItemMoved(from, to);
	}
}
