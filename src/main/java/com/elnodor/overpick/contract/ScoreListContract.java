package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.HeroScore;

import java.util.List;

public interface ScoreListContract {
    interface View {
        void showScores(List<HeroScore> aHeroes);
    }


    /**
     * Exposes HeroScore items by position and replaces them all at once.
     */
    interface ListCallback {
        int getCount();
        HeroScore getItem(int aPosition);
        void setScores(List<HeroScore> aScores);
    }
}
