package com.elnodor.overpick.contract;

import com.elnodor.overpick.enums.Section;

public interface PlayerContract {
    /**
     * Navigation and loading callbacks; setKeepScreenOn alone takes a boolean.
     */
    interface BooleanCallback {
        void onDataLoaded();
        void selectSection(int aPosition);
        void setKeepScreenOn(boolean aEnabled);
        void onUpdateFailed();
        void loadKeepScreenAwake();
        void loadHeroData();
        void onLoadComplete();
    }

    /**
     * Leaves the loading state once data is loaded, found current or failed to update.
     */
    interface PlayerView {
        void showSection(Section aSection);
        void setKeepScreenOn(boolean aEnabled);
        void onLoadComplete();
        void onUpdateFailed();
        void onDataLoaded();
    }
}
