package com.elnodor.overpick.fragments;

import android.os.Bundle;

import androidx.preference.g;

import com.elnodor.overpick.R;
import com.elnodor.overpick.activities.MainActivity;

/**
 * Settings screen, loaded from the preferences XML and shown in the black theme with the tab row
 * hidden.
 */
public class SettingsFragment extends g
{
    @Override
    public void a(Bundle savedInstanceState, String rootKey)
    {
        f(R.xml.preferences);
    }

    @Override
    public void I()
    {
        super.I();
        // Theme and tab changes are applied after the superclass call each time this runs. The
        // host activity must be MainActivity.
        applyBlackTheme();
        hideNavigationIcon();
    }

    /**
     * Only the tab row's visibility is changed here.
     */
    private void hideNavigationIcon()
    {
        ((MainActivity) t()).setTabsVisible(false);
    }

    private void applyBlackTheme()
    {
        ((MainActivity) t()).setTabBackgroundColor(R.color.black_primary_darker);
        ((MainActivity) t()).setTabIndicatorColor(R.color.black_primary_lighter);
        ((MainActivity) t()).setToolbarColor(R.color.black_primary_darker);
        ((MainActivity) t()).setToolbarTitle(R.string.settings);
        ((MainActivity) t()).setStatusBarColor2(R.color.black_primary_darkest);
        ((MainActivity) t()).setHeaderLogo(R.drawable.ic_overpick_logo_resized_gray);
        ((MainActivity) t()).setNavigationBackgroundColor(R.color.black_primary_darker);
        t().setTheme(R.style.BaseTheme);
    }

    @Override
    public void J()
    {
        super.J();
    }
}
