/*
 * Routes rank and role actions for a selection screen. Reset, select and deselect each start a
 * save task with the repository and this presenter. Remove and edit calls pass the item straight
 * to the view without touching the repository. The animation style is read from the repository on
 * every call.
 */
package com.elnodor.overpick.presenter;

import com.elnodor.overpick.contract.RankSelectContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.entities.Rank;
import com.elnodor.overpick.tasks.SaveCategoriesAndRoles;
import com.elnodor.overpick.tasks.SaveMapEntries;
import com.elnodor.overpick.tasks.SaveMapsAndReset;
import com.elnodor.overpick.tasks.SaveRoleEntries;
import com.elnodor.overpick.tasks.SaveRoles;

public class EntitySelectPresenter extends DetailPresenter implements RankSelectContract.EntityCallback {
    private final RankSelectContract.RoleRankView view;

    public EntitySelectPresenter(RepositoryContract repository, RankSelectContract.RoleRankView view) {
        super(repository);
        this.view = view;
    }

    @Override
    public void reset() {
        // Each call builds a fresh task object; nothing here tracks or waits for one started
        // earlier.
        new SaveCategoriesAndRoles(repository, this).execute();
    }

    @Override
    public void selectRank(Rank option) {
        new SaveRoles(repository, this, option).execute();
    }

    @Override
    public void selectRole(Category option) {
        // The chosen role goes into the task together with this presenter, so the task has both
        // the item and the callback.
        new SaveMapsAndReset(repository, this, option).execute();
    }

    @Override
    public String getAnimationStyle() {
        // Read on every call rather than cached, so a changed repository setting shows up at once.
        return repository.getAnimationStyle();
    }

    @Override
    public void deselectRank(Rank item) {
        // Unlike removal, deselecting a rank goes through a save task rather than the view.
        new SaveRoleEntries(repository, this, item).execute();
    }

    @Override
    public void deselectRole(Category item) {
        // Deselecting a role also goes through a save task, with this presenter as callback.
        new SaveMapEntries(repository, this, item).execute();
    }

    @Override
    public void removeRank(Rank rank) {
        view.onRemove(rank);
    }

    @Override
    public void removeRole(Category role) {
        view.onRemove(role);
    }

    @Override
    public void editRank(Rank item) {
        view.onEdit(item);
    }

    @Override
    public void editRole(Category item) {
        view.onEdit(item);
    }
}
