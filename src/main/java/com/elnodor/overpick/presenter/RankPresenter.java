/*
 * Keeps the rank options for a selectable list. The constructor starts a load task handed this
 * presenter. reload takes the current options from the shared draft state, diffs them against the
 * shown list and passes the diff to the view. Each rank's visible flag decides both its view type
 * and whether a click counts as a select or a deselect.
 */
package com.elnodor.overpick.presenter;

import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import com.elnodor.overpick.contract.RankContract;
import com.elnodor.overpick.contract.RankSelectContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.draft.DraftState;
import com.elnodor.overpick.entities.Rank;
import com.elnodor.overpick.tasks.LoadRolesTask;
import com.elnodor.overpick.ui.support.SelectableItemDiffCallback;

import java.util.ArrayList;
import java.util.List;

public class RankPresenter extends BasePresenter implements RankContract.Presenter {
    private final RankContract.View view;
    private List<Rank> ranks = new ArrayList<>();

    public RankPresenter(RepositoryContract repository, RankContract.View view) {
        super(repository);
        this.view = view;
        loadRanks();
    }

    @Override
    public int getCount() {
        return ranks.size();
    }

    @Override
    public Rank getItem(int position) {
        return ranks.get(position);
    }

    @Override
    public void onItemClicked(RankSelectContract.RoleRankView listener, Rank rank) {
        // A visible rank yields a deselect and any other a select.
        if (rank.isVisible())
            listener.onDeselected(rank);
        else listener.onSelected(rank);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 for visible ranks, 1 otherwise, matching the call chosen in onItemClicked.
        return ranks.get(position).isVisible() ? 2 : 1;
    }

    @Override
    public void reload() {
        Log.d("asdasd", "onRanksLoaded");
        List<Rank> items = DraftState.getInstance().getStageOptions();
        // Diffed before the swap so the old list is still at hand, with move detection off since
        // nothing here re-sorts the list. The view applies the diff only after ranks holds the new
        // list.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SelectableItemDiffCallback(items, ranks), false);
        ranks = items;
        view.applyDiff(result);
    }


    public void loadRanks() {
        new LoadRolesTask(repository, this).start();
    }
}
