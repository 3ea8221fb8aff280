/*
 * Shows the about screen inside MainActivity. On every resume it recolors the host's tabs,
 * toolbar, status bar, header logo and navigation background in gray, hides the tabs, wires two
 * image buttons to open web pages, and writes a fixed version label. The views are bound in
 * onCreateView, and every onResume step that touches them depends on that having run first.
 */
package com.elnodor.overpick.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.activities.MainActivity;

import java.util.Objects;

public class AboutFragment extends Fragment {

    @BindView(R.id.discord)
    AppCompatImageButton mDiscord;

    @BindView(R.id.reddit)
    AppCompatImageButton mReddit;

    @BindView(R.id.about_version)
    AppCompatTextView mVersion;

    /**
     * requireNonNull makes a detached fragment fail here with a NullPointerException.
     */
    private void hideNavigation() {
        ((MainActivity) Objects.requireNonNull(getActivity())).setTabsVisible(false);
    }

    /**
     * Every call casts the activity to MainActivity, so hosting this fragment anywhere else throws
     * ClassCastException.
     */
    private void applyAboutTheme() {
        ((MainActivity) getActivity()).setTabBackgroundColor(R.color.gray_primary_darker);
        ((MainActivity) getActivity()).setTabIndicatorColor(R.color.gray_primary_lighter);
        ((MainActivity) getActivity()).setToolbarColor(R.color.gray_primary_darker);
        ((MainActivity) getActivity()).setToolbarTitle(R.string.about);
        ((MainActivity) getActivity()).setStatusBarColor(R.color.gray_primary_darkest);
        ((MainActivity) getActivity()).setHeaderLogo(R.drawable.ic_overpick_logo_resized_gray);
        ((MainActivity) getActivity()).setNavigationBackgroundColor(R.color.gray_primary_darker);
        // setTheme only affects views the activity inflates afterwards, so the colors already on
        // screen come from the setters above.
        getActivity().setTheme(R.style.BaseTheme);
    }

    /**
     * Each button sends an ACTION_VIEW intent with an https URI, and the system picks the app that
     * opens it. startActivity throws ActivityNotFoundException when no app handles the intent.
     * Because onResume calls this each time, the listeners are replaced on every resume.
     */
    private void setupLinkListeners() {
        mDiscord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://chat.example/invite"));
                startActivity(intent);
            }
        });

        mReddit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://forum.example/community/"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        applyAboutTheme();
        hideNavigation();
        setupLinkListeners();
        // The label is a literal rather than a resource or package value, so it has to be edited
        // here when the release number changes.
        mVersion.setText("version 0.9.8.6");
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        // Fills the @BindView fields that onResume dereferences, so this binding must have happened
        // before that method runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
