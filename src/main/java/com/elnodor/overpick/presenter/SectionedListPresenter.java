/*
 * Builds a sectioned list of contributions for one hero score. openItem starts a task with the
 * score, the repository and this presenter. setItems sorts the contributions it receives, inserts
 * a divider row between neighbours of different row type, and refreshes the view. Each row type
 * maps to its own view type, with dividers as type 5.
 */
package com.elnodor.overpick.presenter;

import com.elnodor.overpick.contract.ContributionListContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.Contribution;
import com.elnodor.overpick.entities.HeroScore;
import com.elnodor.overpick.enums.RowType;
import com.elnodor.overpick.tasks.LoadTagsTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SectionedListPresenter extends BasePresenter implements ContributionListContract.ResultSink {
    private final ContributionListContract.ContributionView view;
    private List<Contribution> items = new ArrayList<>();

    public SectionedListPresenter(RepositoryContract repository, ContributionListContract.ContributionView view) {
        super(repository);
        this.view = view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Contribution getItem(int position) {
        return items.get(position);
    }

    @Override
    public void openItem(HeroScore score) {
        // The list stays empty until setItems is called with a non-empty list.
        new LoadTagsTask(score, repository, this).start();
    }

    @Override
    public void setItems(List<Contribution> contributions) {
        // An empty list is ignored: items keeps its old contents and the view is not refreshed.
        if (contributions.size() >= 1) {
            // Sorts the caller's list in place with each contribution's compareContribution.
            Collections.sort(contributions, new Comparator() {
                public int compareContributions(Contribution o1, Contribution o2) {
                    return o1.compareContribution(o2);
                }

                @Override
                public int compare(Object o1, Object o2) {
                    return this.compareContributions((Contribution) o1, (Contribution) o2);
                }
            });
            // The loop stops one short of the end so next is always valid, and the last
            // contribution is appended after it. For example, types A, A, B become A, A, divider,
            // B. A single contribution runs the loop zero times and is simply appended.
            List<Contribution> sectioned = new ArrayList<>();
            // Insert a divider row wherever the row type changes between neighbours.
            for (int i = 0; i < contributions.size() - 1; i++) {
                Contribution current = contributions.get(i);
                Contribution next = contributions.get(i + 1);
                sectioned.add(current);
                if (current.getType() != next.getType()) {
                    // Divider rows carry an empty label, the DIVIDER type and a value of 0.
                    sectioned.add(new Contribution("", RowType.DIVIDER, 0.0F));
                }
            }
            sectioned.add(contributions.get(contributions.size() - 1));
            items = sectioned;
            view.refresh();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // WITH_TEAMMATE gives 0, VS_OPPONENT 1, ON_MAP 2, ON_ROLE 3, META 4 and DIVIDER 5; any
        // other type falls through to -1.
        switch (items.get(position).getType()) {
            case WITH_TEAMMATE:
                return 0;
            case VS_OPPONENT:
                return 1;
            case ON_MAP:
                return 2;
            case ON_ROLE:
                return 3;
            case META:
                return 4;
            case DIVIDER:
                return 5;
        }
        return -1;
    }
}
