/*
 * Shows the app's settings screen from a preference XML resource and, each time it resumes,
 * restyles the host activity in black and gray and hides the tab bar. Every styling call casts
 * getActivity() to MainActivity, so the host must be that activity.
 */
package com.elnodor.overpick.fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.elnodor.overpick.R;
import com.elnodor.overpick.activities.MainActivity;

public class SettingsFragment extends PreferenceFragmentCompat
{
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        // The whole R.xml.preferences hierarchy is added, and rootKey is not used.
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, not only the first, so the black colors return after
        // TeammatesFragment has painted the activity blue.
        applyBlackTheme();
        hideTabs();
    }

    private void hideTabs()
    {
        ((MainActivity) getActivity()).setTabsVisible(false);
    }

    private void applyBlackTheme()
    {
        ((MainActivity) getActivity()).setTabBackgroundColor(R.color.black_primary_darker);
        ((MainActivity) getActivity()).setTabIndicatorColor(R.color.black_primary_lighter);
        ((MainActivity) getActivity()).setToolbarColor(R.color.black_primary_darker);
        ((MainActivity) getActivity()).setToolbarTitle(R.string.settings);
        ((MainActivity) getActivity()).setStatusBarColor(R.color.black_primary_darkest);
        ((MainActivity) getActivity()).setHeaderLogo(R.drawable.ic_overpick_logo_resized_gray);
        ((MainActivity) getActivity()).setNavigationBackgroundColor(R.color.black_primary_darker);
        getActivity().setTheme(R.style.BaseTheme);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }
}
