/*
 * Pairs a sink that holds Contribution rows, serves them by position and opens a chosen HeroScore
 * with a view that needs only a refresh call.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.Contribution;
import com.elnodor.overpick.entities.HeroScore;

import java.util.List;

public interface ContributionListContract {
    interface ResultSink {
        int getCount();

        Contribution getItem(int aPosition);

        void openItem(HeroScore aHeroScoreSelected);

        void setItems(List<Contribution> aContributions);

        int getItemViewType(int aPosition);
    }

    interface ContributionView {
        void refresh();
    }
}
