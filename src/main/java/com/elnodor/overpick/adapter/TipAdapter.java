/*
 * Renders a mixed list of tip rows and dividers, with a SectionedListPresenter supplying count,
 * items and a view type per position. The view type chooses which holder class and layout
 * createTipViewHolder builds. Stable ids come from each item's hashCode. The presenter calls
 * refresh to redraw the whole list, and openScore hands a chosen score to the presenter.
 */
package com.elnodor.overpick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.overpick.R;
import com.elnodor.overpick.contract.ContributionListContract;
import com.elnodor.overpick.exceptions.StateException;
import com.elnodor.overpick.entities.HeroScore;
import com.elnodor.overpick.presenter.SectionedListPresenter;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.elnodor.overpick.viewholders.DefaultTipViewHolder;
import com.elnodor.overpick.viewholders.MapTipViewHolder;
import com.elnodor.overpick.viewholders.MetaTipViewHolder;
import com.elnodor.overpick.viewholders.OpponentTipViewHolder;
import com.elnodor.overpick.viewholders.TeammateTipViewHolder;
import com.elnodor.overpick.viewholders.TipViewHolder;

public class TipAdapter extends RecyclerView.Adapter implements ContributionListContract.ContributionView
{
	private final ContributionListContract.ResultSink presenter;

	public TipAdapter(Context context)
	{
		presenter = new SectionedListPresenter(new OverpickRepository(context), this);
		// With stable ids, RecyclerView matches rows across notifyDataSetChanged by getItemId, so
		// items with equal hash codes are treated as the same row.
		setHasStableIds(true);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// The cast holds because createTipViewHolder only returns TipViewHolder subtypes.
		bindTipViewHolder((TipViewHolder) holder, position);
	}

	public void openScore(HeroScore score)
	{
		presenter.openItem(score);
	}

	public void bindTipViewHolder(TipViewHolder holder, int position)
	{
		holder.bind(presenter.getItem(position));
	}

	@Override
	public int getItemCount()
	{
		return presenter.getCount();
	}

	@Override
	public long getItemId(int position)
	{
		return presenter.getItem(position).hashCode();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createTipViewHolder(parent, viewType);
	}

	@Override
	public void refresh()
	{
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position)
	{
		return presenter.getItemViewType(position);
	}

	public TipViewHolder createTipViewHolder(ViewGroup parent, int viewType)
	{
		// Types 0, 1, 2 and 4 inflate the tip layout with different holders, and 5 inflates the
		// divider layout. Any other value, including 3, throws StateException, so the presenter's
		// view types must stay within these.
		switch (viewType)
		{
			case 0:
				return new TeammateTipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tip, parent, false));
			case 1:
				return new OpponentTipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tip, parent, false));
			case 2:
				return new MapTipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tip, parent, false));
			case 4:
				return new MetaTipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tip, parent, false));
			case 5:
				return new DefaultTipViewHolder(
						LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tip_divider, parent, false));
			default:
				throw new StateException();
		}
	}
}
