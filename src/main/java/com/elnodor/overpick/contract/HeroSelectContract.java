package com.elnodor.overpick.contract;

import android.content.Context;

import com.elnodor.overpick.entities.GameMode;

public interface HeroSelectContract {
    interface View2 {
        void setCallback(androidx.recyclerview.widget.f.b aCallback);
        Context getContext();
    }

    /**
     * Items can be looked up either by position or by game mode name.
     */
    interface Presenter {
        int getCount();
        GameMode getItem(int aPosition);
        GameMode getItem(String aGamemodeName);
        void bind(GameModeContract.ClickListener aListener, GameMode aGameMode);
        int getViewType(int aPosition);
        void clear();
    }
}
