/*
 * Shows hero picks in a RecyclerView while an EntityListPresenter, built over a repository, owns
 * the list. Count and items are read through that presenter. When it delivers new picks through
 * setPicks, the adapter redraws and forwards the list to the picks listener. Row clicks are
 * reported to the same listener by adapter position.
 */
package com.elnodor.overpick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.R;
import com.elnodor.overpick.contract.PicksContract;
import com.elnodor.overpick.contract.ScoreListContract;
import com.elnodor.overpick.entities.HeroScore;
import com.elnodor.overpick.presenter.EntityListPresenter;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.elnodor.overpick.viewholders.PickViewHolder;

import java.util.List;

public class PickAdapter extends RecyclerView.Adapter implements ScoreListContract.View
{
	/**
	 * Holds the data; this adapter keeps no list of its own.
	 */
	private final ScoreListContract.ListCallback presenter;
	/**
	 * Receives both loaded picks and click positions.
	 */
	private final PicksContract.Presenter listener;

	public PickAdapter(Context context, PicksContract.Presenter listener)
	{
		presenter = new EntityListPresenter(new OverpickRepository(context), this);
		this.listener = listener;
	}

	public HeroScore getItem(int position)
	{
		return presenter.getItem(position);
	}

	public PickViewHolder createPickViewHolder(ViewGroup parent, int viewType)
	{
		return new PickViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pick, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// The cast holds because onCreateViewHolder only ever creates PickViewHolder.
		bindPickViewHolder((PickViewHolder) holder, position);
	}

	public void bindPickViewHolder(PickViewHolder holder, int position)
	{
		holder.bind(presenter.getItem(position));
		holder.getView().setTag(position);
		holder.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The position is read at click time, so it reflects moves since binding;
				// RecyclerView returns NO_POSITION (-1) while the row has no settled position.
				listener.onPickClicked(holder.getAdapterPosition());
			}
		});
	}

	@Override
	public void setPicks(List<HeroScore> picks)
	{
		// Redraws before the listener is told, so the listener sees the list already refreshed.
		notifyDataSetChanged();
		listener.onPicksLoaded(picks);
	}

	@Override
	public int getItemCount()
	{
		return presenter.getCount();
	}

	@Override
	public long getItemId(int i)
	{
		// The id is the item's hashCode; equal items therefore share an id.
		return presenter.getItem(i).hashCode();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createPickViewHolder(parent, viewType);
	}
}
