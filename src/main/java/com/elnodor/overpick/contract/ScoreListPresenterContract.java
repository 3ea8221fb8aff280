/*
 * View that shows a list of HeroScore results and highlights one of them by index.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.HeroScore;

import java.util.List;

public interface ScoreListPresenterContract {
    interface PicksView {
        void showScores(List<HeroScore> aOriginal);
        void highlight(int aIndex);
    }
}
