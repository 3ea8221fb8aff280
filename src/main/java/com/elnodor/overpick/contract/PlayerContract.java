package com.elnodor.overpick.contract;

import com.elnodor.overpick.enums.Section;

public interface PlayerContract {
    /**
     * Navigation and visibility callbacks; setActive is the only method here that takes a boolean.
     */
    interface BooleanCallback {
        void show();
        void select(int aPosition);
        void setActive(boolean aStateFlag);
        void hide();
        void next();
        void previous();
        void reset();
    }

    /**
     * Switches between loading, empty and content states.
     */
    interface PlayerView {
        void setSection(Section aSection);
        void setEnabled(boolean aEnabled);
        void showLoading();
        void showEmpty();
        void showContent();
    }
}
