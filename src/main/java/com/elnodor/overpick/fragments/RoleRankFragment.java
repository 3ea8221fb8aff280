/*
 * Runs the role and rank screen. Each resume recolours the host grey, selects its tab, and builds
 * fresh role and rank adapters that take this fragment as their RoleRankView. Taps from the
 * adapters arrive as onSelected or onDeselected and are routed to one EntitySelectPresenter built
 * in onCreate. Changes come back as onEdit or onRemove, each of which reloads the whole matching
 * list. The reset menu item clears the choices through the same presenter.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.activities.MainActivity;
import com.elnodor.overpick.adapter.RankAdapter;
import com.elnodor.overpick.adapter.RoleAdapter;
import com.elnodor.overpick.contract.RankSelectContract;
import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.entities.Rank;
import com.elnodor.overpick.enums.Section;
import com.elnodor.overpick.layoutmanagers.RanksLayoutManager;
import com.elnodor.overpick.presenter.EntitySelectPresenter;
import com.elnodor.overpick.repositories.OverpickRepository;

/**
 * Role and rank screen: the three roles and the eight ranks. Taps are sent to the presenter; the
 * view callbacks below only refresh the lists.
 */
public class RoleRankFragment extends Fragment implements RankSelectContract.RoleRankView {

    @BindView(R.id.role_rank_roles)
    RecyclerView mRoles;
    @BindView(R.id.role_rank_ranks)
    RecyclerView mRanks;

    private RoleAdapter roleAdapter;
    private RankAdapter rankAdapter;

    /**
     * Created once in onCreate and kept across resumes, unlike the adapters.
     */
    private RankSelectContract.EntityCallback presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_role_rank, container, false);
        // Fills mRoles and mRanks through RoleRankFragment_ViewBinding, which throws if either
        // view is missing from the layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.appbar_items_other, menu);
        // No voice command exists on this screen.
        menu.findItem(R.id.action_speech).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reset) {
            // No list is refreshed here. The lists redraw only when the presenter calls back.
            presenter.reset();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getContext is available here because onCreate runs after the fragment is attached.
        presenter = new EntitySelectPresenter(new OverpickRepository(getContext()), this);
    }

    @Override
    public void onResume() {
        applyGrayTheme();
        selectRoleRankTab();
        setupRecyclerViews();
        super.onResume();
    }

    private void applyGrayTheme() {
        ((MainActivity) getActivity()).setTabBackgroundColor(R.color.gray_primary_darker);
        ((MainActivity) getActivity()).setTabIndicatorColor(R.color.gray_primary_lighter);
        ((MainActivity) getActivity()).setToolbarColor(R.color.gray_primary_darker);
        ((MainActivity) getActivity()).setToolbarTitle(R.string.tab_role);
        ((MainActivity) getActivity()).setStatusBarColor(R.color.gray_primary_darkest);
        ((MainActivity) getActivity()).setHeaderLogo(R.drawable.ic_overpick_logo_resized_gray);
        ((MainActivity) getActivity()).setNavigationBackgroundColor(R.color.gray_primary_darker);
        // A theme set on the activity affects only views inflated after it, not those already
        // shown.
        getActivity().setTheme(R.style.BaseTheme);
    }

    private void selectRoleRankTab() {
        ((MainActivity) getActivity()).setTabsVisible(true);
        ((MainActivity) getActivity()).selectTab(Section.ROLE_RANK);
    }

    private void setupRecyclerViews() {
        // Each adapter builds its presenter, which loads the options into the draft state.
        roleAdapter = new RoleAdapter(getContext(), true, this);
        rankAdapter = new RankAdapter(getContext(), true, this);

        // One row of three roles, two rows of four ranks.
        mRoles.setAdapter(roleAdapter);
        mRoles.setLayoutManager(new RanksLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false, 3, 3f, 1f, 0.1f));
        mRanks.setAdapter(rankAdapter);
        mRanks.setLayoutManager(new RanksLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false, 8, 4f, 1f, 0.1f));
    }

    // A tap on a role or rank not chosen selects it; a tap on the chosen one deselects it.
    @Override
    public void onSelected(Rank rank) {
        // Overloads on Rank and Category route each tap to the matching presenter method.
        presenter.selectRank(rank);
    }

    @Override
    public void onSelected(Category role) {
        presenter.selectRole(role);
    }

    @Override
    public void onDeselected(Rank rank) {
        presenter.deselectRank(rank);
    }

    @Override
    public void onDeselected(Category role) {
        presenter.deselectRole(role);
    }

    // The presenter reports each rank or role whose choice changed or was reset; the list re-reads
    // the draft state's options.
    @Override
    public void onEdit(Rank rank) {
        // The whole rank list is redrawn, so every rank's state is read again, not just the one
        // named.
        rankAdapter.refresh();
    }

    @Override
    public void onEdit(Category role) {
        // The whole role list is redrawn in the same way.
        roleAdapter.refresh();
    }

    @Override
    public void onRemove(Rank rank) {
        // A removed rank is redrawn the same way as an edited one.
        rankAdapter.refresh();
    }

    @Override
    public void onRemove(Category role) {
        roleAdapter.refresh();
    }
}
