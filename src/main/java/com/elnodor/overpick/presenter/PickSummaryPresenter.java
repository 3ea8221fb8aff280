/*
 * Serves the pick summary screen. It reads display settings from the repository, clears the draft
 * sections through repository calls, and forwards pick clicks and loaded scores to the view
 * unchanged.
 */
package com.elnodor.overpick.presenter;

import com.elnodor.overpick.contract.PicksContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.contract.ScoreListPresenterContract;
import com.elnodor.overpick.entities.HeroScore;

import java.util.List;

public class PickSummaryPresenter extends BasePresenter implements PicksContract.Presenter {
    private final ScoreListPresenterContract.PicksView view;

    public PickSummaryPresenter(RepositoryContract repository, ScoreListPresenterContract.PicksView view) {
        super(repository);
        this.view = view;
    }

    public String getAnimationStyle() {
        return repository.getAnimationStyle();
    }

    public int getVisibleCount() {
        // One more than the repository's items-per-page value; for 5 per page, 6 are visible.
        return repository.getItemsPerPage() + 1;
    }

    /**
     * Clears every draft section in this order: teammates, opponents, roles, ranks and modes.
     */
    public void clearAll() {
        repository.clearTeammates();
        repository.clearOpponents();
        repository.clearRoles();
        repository.clearRanks();
        repository.clearGameModes();
    }

    @Override
    public void onPickClicked(int position) {
        // Only highlights the row; the repository is not touched.
        view.highlight(position);
    }

    @Override
    public void onPicksLoaded(List<HeroScore> picks) {
        view.showScores(picks);
    }
}
