package com.elnodor.overpick.presenter;

import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import com.elnodor.overpick.contract.CategoryContract;
import com.elnodor.overpick.contract.RankSelectContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.draft.DraftState;
import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.tasks.LoadMapsTask;
import com.elnodor.overpick.ui.support.ListEntryDiffCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the role options for a selectable list. The constructor starts a load task handed this
 * presenter. reload takes the current options from the shared draft state, diffs them against the
 * shown list and passes the diff to the view. Each role's visible flag decides both its view type
 * and whether a click counts as a select or a deselect.
 */
public class RolePresenter extends BasePresenter implements CategoryContract.Presenter {
    private final CategoryContract.View view;
    private List<Category> roles = new ArrayList<>();

    public RolePresenter(RepositoryContract repository, CategoryContract.View view) {
        super(repository);
        this.view = view;
        loadRoles();
    }

    @Override
    public int getCount() {
        return roles.size();
    }

    @Override
    public Category getItem(int position) {
        return roles.get(position);
    }

    @Override
    public void onItemClicked(RankSelectContract.RoleRankView listener, Category role) {
        // A visible role yields a deselect and any other a select.
        if (role.isVisible())
            listener.onDeselected(role);
        else listener.onSelected(role);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 for visible roles, 1 otherwise, matching the call chosen in onItemClicked.
        return roles.get(position).isVisible() ? 2 : 1;
    }

    @Override
    public void reload() {
        Log.d("asdasd", "onRolesLoaded");
        List<Category> items = DraftState.getInstance().getBanOptions();
        // Diffed while roles still holds the old list, with move detection off since nothing here
        // re-sorts the list. The view applies the diff only after the field is swapped.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListEntryDiffCallback(items, roles), false);
        roles = items;
        view.applyDiff(result);
    }

    public void loadRoles() {
        new LoadMapsTask(repository, this).start();
    }
}
