/*
 * Runs the pick screen. On every resume it recolours the host activity grey, selects the pick tab,
 * and rebuilds the suggestion adapters and both RecyclerView setups. A PickerLayoutManager lays
 * the suggestions out horizontally and a LinearSnapHelper snaps one to the centre. The manager
 * then calls onItemCentered and onItemsNearby, which animate the score arcs and open the centred
 * suggestion's tips. One PickSummaryPresenter, built in onCreate, is shared by every PickAdapter
 * built later.
 */
package com.elnodor.overpick.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.activities.MainActivity;
import com.elnodor.overpick.adapter.PickAdapter;
import com.elnodor.overpick.adapter.TipAdapter;
import com.elnodor.overpick.contract.ScoreListPresenterContract;
import com.elnodor.overpick.entities.HeroScore;
import com.elnodor.overpick.enums.Section;
import com.elnodor.overpick.layoutmanagers.PickerLayoutManager;
import com.elnodor.overpick.layoutmanagers.TipsLayoutManager;
import com.elnodor.overpick.presenter.PickSummaryPresenter;
import com.elnodor.overpick.repositories.OverpickRepository;
import com.elnodor.overpick.viewholders.PickViewHolder;

import java.util.List;

/**
 * Pick screen: the scored suggestions as circles on a picker, and the tips of the centred one below
 * them. Taps go to the presenter, which answers through the view callbacks below.
 */
public class PicksFragment extends Fragment implements ScoreListPresenterContract.PicksView, PickerLayoutManager.OnItemSelectedListener
{
    @BindView(R.id.picks_list)
    RecyclerView mPicksRecyclerView;
    @BindView(R.id.picks_tips)
    RecyclerView mTipsRecyclerView;

    /**
     * Created once in onCreate and kept across resumes. The adapters built on every resume all
     * share it.
     */
    private PickSummaryPresenter presenter;

    private PickAdapter pickAdapter;
    private TipAdapter tipAdapter;

    /**
     * Replaced on every setupRecyclerViews call. showScores and highlight use whichever instance
     * is current, so they rely on setup having run at least once.
     */
    private PickerLayoutManager pickerLayoutManager;
    private LinearSnapHelper snapHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_picks, container, false);
        // Fills mPicksRecyclerView and mTipsRecyclerView through PicksFragment_ViewBinding, which
        // throws if either view is missing from the layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.appbar_items_other, menu);
        // No voice command exists on this screen.
        menu.findItem(R.id.action_speech).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_reset)
        {
            // Clears the whole draft, then shows what the cleared draft suggests.
            presenter.clearAll();
            setupAdapters();
            setupRecyclerViews();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getContext is available here because onCreate runs after the fragment is attached.
        presenter = new PickSummaryPresenter(new OverpickRepository(getContext()), this);
    }

    @Override
    public void onResume()
    {
        applyGrayTheme();
        selectPicksTab();
        setupAdapters();
        setupRecyclerViews();
        super.onResume();
    }

    private void applyGrayTheme()
    {
        ((MainActivity) getActivity()).setTabBackgroundColor(R.color.gray_primary_darker);
        ((MainActivity) getActivity()).setTabIndicatorColor(R.color.gray_primary_lighter);
        ((MainActivity) getActivity()).setToolbarColor(R.color.gray_primary_darker);
        ((MainActivity) getActivity()).setToolbarTitle(R.string.tab_pick);
        ((MainActivity) getActivity()).setStatusBarColor(R.color.gray_primary_darkest);
        ((MainActivity) getActivity()).setHeaderLogo(R.drawable.ic_overpick_logo_resized_gray);
        ((MainActivity) getActivity()).setNavigationBackgroundColor(R.color.gray_primary_darker);
        // A theme set on the activity affects only views inflated after it; views already on
        // screen keep their colours.
        getActivity().setTheme(R.style.BaseTheme);
    }

    private void selectPicksTab()
    {
        ((MainActivity) getActivity()).setTabsVisible(true);
        ((MainActivity) getActivity()).selectTab(Section.PICK);
    }

    /**
     * Each new PickAdapter loads the suggestions of the current draft.
     */
    private void setupAdapters()
    {
        pickAdapter = new PickAdapter(getContext(), presenter);
        tipAdapter = new TipAdapter(getContext());
    }

    private void setupRecyclerViews()
    {
        // A scale range of 0.5 with a falloff under one item leaves every other laid out suggestion
        // at the scale the picker reports as nearby.
        pickerLayoutManager = new PickerLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, presenter.getVisibleCount(), 0.5f, 0.25f);
        pickerLayoutManager.setListener(this);
        mPicksRecyclerView.setLayoutManager(pickerLayoutManager);
        mPicksRecyclerView.setAdapter(pickAdapter);
        // The list's width is known only after layout, so the padding is set in a posted task.
        // With a 1080 px list and a 360 px item, each side gets (1080 - 360) / 2 = 360 px, which
        // lets the first item's centre reach the list's centre.
        mPicksRecyclerView.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Padding beside the centre slot lets the first and last suggestions reach it.
                int side = (mPicksRecyclerView.getWidth() - pickerLayoutManager.computeItemSize()) / 2;
                mPicksRecyclerView.setPadding(side, 0, side, 0);
            }
        });
        snapHelper = new LinearSnapHelper();
        // attachToRecyclerView throws IllegalStateException if the RecyclerView already has a
        // fling listener, and the snap helper from the previous resume left one. Clearing it first
        // lets this setup run again on the same view.
        mPicksRecyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(mPicksRecyclerView);

        mTipsRecyclerView.setLayoutManager(new TipsLayoutManager(getContext(), RecyclerView.VERTICAL, false, 5, 0.5f));
        mTipsRecyclerView.setAdapter(tipAdapter);
    }

    private void showArc(View itemView)
    {
        // The holder's adapter position picks the score, so the arc matches the suggestion now
        // bound to that view. For example, a score of 0.75 sweeps 270 degrees.
        PickViewHolder holder = (PickViewHolder) mPicksRecyclerView.getChildViewHolder(itemView);
        // Scores run from 0 to 1, so the best suggestion's arc closes the circle.
        holder.animateAngle(pickAdapter.getItem(holder.getAdapterPosition()).getScore() * 360);
    }

    @Override
    public void showScores(List<HeroScore> scores)
    {
        // Once the loaded suggestions are laid out, the picker reports them as after a scroll: the
        // centred one opens its tips and every circle shows its score.
        mPicksRecyclerView.post(new Runnable()
        {
            @Override
            public void run()
            {
                pickerLayoutManager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            }
        });
    }

    @Override
    public void highlight(int index)
    {
        // Scrolls the tapped suggestion to the centre, where the picker reports it once settled.
        int[] distance = snapHelper.calculateDistanceToFinalSnap(pickerLayoutManager, pickerLayoutManager.findViewByPosition(index));
        mPicksRecyclerView.smoothScrollBy(distance[0], distance[1]);
    }

    @Override
    public void onItemCentered(View itemView)
    {
        showArc(itemView);
        // The centred view's adapter position picks the suggestion whose tips are opened.
        tipAdapter.openScore(pickAdapter.getItem(mPicksRecyclerView.getChildAdapterPosition(itemView)));
    }

    @Override
    public void onItemsNearby(List<View> itemViews)
    {
        // Nearby views get only their arcs; the tips stay with the centred suggestion.
        for (View itemView : itemViews)
            showArc(itemView);
    }
}
