/*
 * Declares the calls a pick presenter receives: a tapped suggestion by its list position, and the
 * scored suggestions once loaded.
 */
package com.elnodor.overpick.contract;

import com.elnodor.overpick.entities.HeroScore;

import java.util.List;

public interface PicksContract {
    /**
     * Hears the pick list: a tapped suggestion by position, and the suggestions once loaded.
     */
    interface Presenter {
        void onPickClicked(int aPosition);
        void onPicksLoaded(List<HeroScore> aPicks);
    }
}
