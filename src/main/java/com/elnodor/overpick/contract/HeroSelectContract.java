/*
 * Pairs a view that applies DiffUtil results and exposes an Android Context with a presenter that
 * serves GameMode items by position or name, reloads them and forwards clicks to a ClickListener.
 */
package com.elnodor.overpick.contract;

import android.content.Context;

import com.elnodor.overpick.entities.GameMode;

public interface HeroSelectContract {
    interface View {
        void applyDiff(androidx.recyclerview.widget.DiffUtil.DiffResult aDiff);
        Context getContext();
    }

    interface Presenter {
        int getCount();
        GameMode getItem(int aPosition);
        GameMode findByName(String aGamemodeName);
        void onItemClicked(GameModeContract.ClickListener aListener, GameMode aGameMode);
        int getItemViewType(int aPosition);
        void reload();
    }
}
