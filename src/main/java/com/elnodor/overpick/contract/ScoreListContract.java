/*
 * Pairs a view that receives HeroScore picks with a list callback that stores the scores and
 * serves them by position.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.HeroScore;

import java.util.List;

public interface ScoreListContract {
    interface View {
        void setPicks(List<HeroScore> aHeroes);
    }


    interface ListCallback {
        int getCount();
        HeroScore getItem(int aPosition);
        void setItems(List<HeroScore> aScores);
    }
}
