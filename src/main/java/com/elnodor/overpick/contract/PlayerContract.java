package com.elnodor.overpick.contract;

import com.elnodor.overpick.enums.Section;

public interface PlayerContract {
    /**
     * Navigation and loading callbacks; setLocked is the only method here that takes a boolean.
     */
    interface BooleanCallback {
        void openFirst();
        void selectSlot(int aPosition);
        void setLocked(boolean aStateFlag);
        void openSecond();
        void openThird();
        void openFourth();
        void clear();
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
