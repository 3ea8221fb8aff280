/*
 * Pairs a view that applies DiffUtil results and exposes an Android Context with a presenter that
 * serves Hero items by position or name, reloads them and forwards clicks to a HeroSelectionView.
 */
package com.elnodor.overpick.contract;

import android.content.Context;

import com.elnodor.overpick.entities.Hero;

public interface HeroListContract {
    interface View {
        void applyDiff(androidx.recyclerview.widget.DiffUtil.DiffResult aDiff);
        Context getContext();
    }

    interface Presenter {
        int getCount();
        Hero getItem(int aPosition);
        Hero findByName(String aName);
        void onItemClicked(HeroContract.HeroSelectionView aDelegate, Hero aHero);
        int getItemViewType(int aPosition);
        void reload();
    }
}
