package com.elnodor.overpick.contract;

import android.content.Context;

import com.elnodor.overpick.entities.Hero;

public interface HeroListContract {
    interface View2 {
        void setCallback(androidx.recyclerview.widget.f.b aCallback);
        Context getContext();
    }

    /**
     * Hero items can be looked up either by position or by a name string.
     */
    interface Presenter {
        int getCount();
        Hero getItem(int aPosition);
        Hero getItem(String aGamemodeName);
        void bind(HeroContract.HeroSelectionView aDelegate, Hero aHero);
        int getViewType(int aPosition);
        void clear();
    }
}
