/*
 * Lets the user build a list of game modes, either by tapping items in four horizontal lists
 * (assault, escort, hybrid, control) or by spoken commands, and shows the picks in a vertical
 * selected list. The presenter is created in onCreate, and the views are bound in onCreateView.
 * onResume then restyles the host green and rebuilds animators, the recognizer, adapters and
 * lists, in an order that matters because setupRecyclerViews reads the animator and adapter
 * fields. Taps and recognized speech both go through presenter.selectMode and deselectMode.
 * onModeAdded and onModeRemoved refresh the four lists and update the selected list.
 */
package com.elnodor.overpick.fragments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.adapter.GameModeAdapter;
import com.elnodor.overpick.adapter.SelectedGameModeAdapter;
import com.elnodor.overpick.activities.MainActivity;
import com.elnodor.overpick.custom.CenterSnapHelper;
import com.elnodor.overpick.enums.MapType;
import com.elnodor.overpick.enums.Section;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.contract.GameModeContract;
import com.elnodor.overpick.layoutmanagers.GameModesLayoutManager;
import com.elnodor.overpick.presenter.GameModeActionPresenter;
import com.elnodor.overpick.repositories.OverpickRepository;
import jp.wasabeef.recyclerview.animators.BaseItemAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class GameModesFragment extends Fragment implements GameModeContract.ClickListener {

    /**
     * The presenter supplies the animation style and slot count used during setup, and it handles
     * select, deselect and reset. It receives this fragment as its listener.
     */
    private GameModeContract.GameModeCallback presenter;

    /**
     * Used only as the anchor for the Snackbar shown when listening fails.
     */
    @BindView(R.id.maps_root)
    CoordinatorLayout mRootLayout;

    @BindView(R.id.gamemodes_available_assault)
    RecyclerView mAvailableGameModesAssault;
    @BindView(R.id.gamemodes_available_escort)
    RecyclerView mAvailableGameModesEscort;
    @BindView(R.id.gamemodes_available_hybrid)
    RecyclerView mAvailableGameModesHybrid;
    @BindView(R.id.gamemodes_available_control)
    RecyclerView mAvailableGameModesControl;
    /**
     * Vertical list of the chosen modes, fed by selectedAdapter.
     */
    @BindView(R.id.gamemode_selected)
    RecyclerView mSelectedGameModes;

    /**
     * Hidden while the speech panel is visible and shown again on an error or a result.
     */
    @BindView(R.id.gamemode_content)
    ConstraintLayout mContent;

    /**
     * The speech panel is swapped with mContent during recognition.
     */
    @BindView(R.id.gamemode_speech_live)
    AppCompatTextView mLiveSpeech;
    @BindView(R.id.gamemode_speech_content)
    LinearLayoutCompat mSpeechContent;

    /**
     * The four adapters are recreated on each onResume. Besides backing the lists, their
     * findGameMode lookups turn spoken words into modes.
     */
    private GameModeAdapter assaultAdapter;
    private GameModeAdapter escortAdapter;
    private GameModeAdapter hybridAdapter;
    private GameModeAdapter controlAdapter;
    private SelectedGameModeAdapter selectedAdapter;

    /**
     * The selected list uses a slide-in animator in every style, while the four available lists
     * share one style.
     */
    private BaseItemAnimator selectedAnimator;

    private BaseItemAnimator assaultAnimator;
    private BaseItemAnimator escortAnimator;
    private BaseItemAnimator hybridAnimator;
    private BaseItemAnimator controlAnimator;

    /**
     * Stays null when the device has no recognition service, and every speech path checks for
     * that.
     */
    private SpeechRecognizer speechRecognizer = null;

    /**
     * Builds one item animator per list from the presenter's animation style, so presenter must
     * already be set. Only "scale", "flip" and "fade" are handled. Any other style leaves all five
     * null, and setItemAnimator(null) then turns item animations off. All four timings use the
     * same animators_time value.
     */
    private void setupAnimators() {

        switch (presenter.getAnimationStyle()) {

            // Scale style: the available lists scale in with an anticipate-overshoot curve, and
            // the selected list slides in with an overshoot curve.
            case "scale":

                // assault
                assaultAnimator = new ScaleInAnimator(new AnticipateOvershootInterpolator());

                // Each duration reads the same animators_time integer resource, so changing that
                // one value retimes all animations.
                assaultAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                assaultAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                assaultAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                assaultAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                // escort
                escortAnimator = new ScaleInAnimator(new AnticipateOvershootInterpolator());

                escortAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                escortAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                escortAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                escortAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                // hybrid
                hybridAnimator = new ScaleInAnimator(new AnticipateOvershootInterpolator());

                hybridAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                hybridAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                hybridAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                hybridAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                // control
                controlAnimator = new ScaleInAnimator(new AnticipateOvershootInterpolator());

                controlAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                controlAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                controlAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                controlAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                // selected
                selectedAnimator = new SlideInLeftAnimator(new OvershootInterpolator());

                selectedAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                selectedAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                selectedAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                selectedAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                break;

            // Flip style: items flip in along the X axis with an accelerate-decelerate curve.
            case "flip":

                // assault
                assaultAnimator = new jp.wasabeef.recyclerview.animators.FlipInTopXAnimator(new AccelerateDecelerateInterpolator());

                assaultAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                assaultAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                assaultAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                assaultAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                // escort
                escortAnimator = new jp.wasabeef.recyclerview.animators.FlipInTopXAnimator(new AccelerateDecelerateInterpolator());

                escortAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                escortAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                escortAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                escortAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                // hybrid
                hybridAnimator = new jp.wasabeef.recyclerview.animators.FlipInTopXAnimator(new AccelerateDecelerateInterpolator());

                hybridAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                hybridAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                hybridAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                hybridAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                // control
                controlAnimator = new jp.wasabeef.recyclerview.animators.FlipInTopXAnimator(new AccelerateDecelerateInterpolator());

                controlAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                controlAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                controlAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                controlAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                // selected
                selectedAnimator = new SlideInLeftAnimator(new AccelerateDecelerateInterpolator());

                selectedAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                selectedAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                selectedAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                selectedAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                break;

            // Fade style: items fade in with an accelerate-decelerate curve.
            case "fade":

                // assault
                assaultAnimator = new jp.wasabeef.recyclerview.animators.FadeInAnimator(new AccelerateDecelerateInterpolator());

                assaultAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                assaultAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                assaultAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                assaultAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                // escort
                escortAnimator = new jp.wasabeef.recyclerview.animators.FadeInAnimator(new AccelerateDecelerateInterpolator());

                escortAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                escortAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                escortAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                escortAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                // hybrid
                hybridAnimator = new jp.wasabeef.recyclerview.animators.FadeInAnimator(new AccelerateDecelerateInterpolator());

                hybridAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                hybridAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                hybridAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                hybridAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                // control
                controlAnimator = new jp.wasabeef.recyclerview.animators.FadeInAnimator(new AccelerateDecelerateInterpolator());

                controlAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                controlAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                controlAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                controlAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                // selected
                selectedAnimator = new SlideInLeftAnimator(new AccelerateDecelerateInterpolator());

                selectedAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
                selectedAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
                selectedAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
                selectedAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

                break;
        }
    }

    /**
     * Reads assaultAdapter and the other adapter fields and every animator field, so initAdapters
     * and setupAnimators have to run first. A null animator here turns animation off for that
     * list.
     */
    private void setupRecyclerViews() {

        mAvailableGameModesAssault.setAdapter(assaultAdapter);
        mAvailableGameModesEscort.setAdapter(escortAdapter);
        mAvailableGameModesHybrid.setAdapter(hybridAdapter);
        mAvailableGameModesControl.setAdapter(controlAdapter);

        // Each available list gets a horizontal layout that is not reversed, sized from the
        // presenter's slot count.
        mAvailableGameModesAssault.setLayoutManager(new GameModesLayoutManager(getContext(), GameModesLayoutManager.HORIZONTAL, false, presenter.getSlotCount(), 0.5f));
        mAvailableGameModesEscort.setLayoutManager(new GameModesLayoutManager(getContext(), GameModesLayoutManager.HORIZONTAL, false, presenter.getSlotCount(), 0.5f));
        mAvailableGameModesHybrid.setLayoutManager(new GameModesLayoutManager(getContext(), GameModesLayoutManager.HORIZONTAL, false, presenter.getSlotCount(), 0.5f));
        mAvailableGameModesControl.setLayoutManager(new GameModesLayoutManager(getContext(), GameModesLayoutManager.HORIZONTAL, false, presenter.getSlotCount(), 0.5f));

        mAvailableGameModesAssault.setItemAnimator(assaultAnimator);
        mAvailableGameModesEscort.setItemAnimator(escortAnimator);
        mAvailableGameModesHybrid.setItemAnimator(hybridAnimator);
        mAvailableGameModesControl.setItemAnimator(controlAnimator);

        // Marks item decorations dirty so their offsets are recomputed on the next layout after
        // the adapter and layout manager were swapped.
        mAvailableGameModesAssault.invalidateItemDecorations();
        mAvailableGameModesEscort.invalidateItemDecorations();
        mAvailableGameModesHybrid.invalidateItemDecorations();
        mAvailableGameModesControl.invalidateItemDecorations();

        mSelectedGameModes.setAdapter(selectedAdapter);
        mSelectedGameModes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mSelectedGameModes.setItemAnimator(selectedAnimator);

        mSelectedGameModes.invalidateItemDecorations();

        // A separate helper is created for each list, because a SnapHelper attaches to only one
        // RecyclerView at a time.
        CenterSnapHelper snapHelper;

        snapHelper = new CenterSnapHelper(1);
        // attachToRecyclerView throws IllegalStateException if the list already has an
        // OnFlingListener. Because onResume attaches a new helper each time, the previous helper's
        // listener is cleared first.
        mAvailableGameModesAssault.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(mAvailableGameModesAssault);

        snapHelper = new CenterSnapHelper(1);
        mAvailableGameModesEscort.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(mAvailableGameModesEscort);

        snapHelper = new CenterSnapHelper(1);
        mAvailableGameModesHybrid.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(mAvailableGameModesHybrid);

        snapHelper = new CenterSnapHelper(1);
        mAvailableGameModesControl.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(mAvailableGameModesControl);
    }

    /**
     * Creates the recognizer only where the device offers recognition. Otherwise speechRecognizer
     * stays null and the speech menu item starts nothing. It is created on the first resume only
     * and destroyed in onDestroy.
     */
    private void setupSpeechRecognizer() {

        if (speechRecognizer == null && SpeechRecognizer.isRecognitionAvailable(getContext()))
        {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
            // Only four callbacks do anything: ready, error and results switch the speech panel
            // and the content, and results also parse the commands.
            speechRecognizer.setRecognitionListener(new RecognitionListener() {
                @Override
                public void onReadyForSpeech(Bundle params) {
                    // Recognition is ready: the speech panel replaces the mode lists until an
                    // error or a result arrives.
                    mSpeechContent.setVisibility(View.VISIBLE);
                    mContent.setVisibility(View.GONE);
                }

                @Override
                public void onBeginningOfSpeech() {

                }

                @Override
                public void onRmsChanged(float rmsdB) {

                }

                @Override
                public void onBufferReceived(byte[] buffer) {

                }

                @Override
                public void onEndOfSpeech() {

                }

                @Override
                public void onError(int error) {
                    // Any recognition error restores the lists and applies no command.
                    mSpeechContent.setVisibility(View.GONE);
                    mContent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResults(Bundle results) {
                    mSpeechContent.setVisibility(View.GONE);
                    mContent.setVisibility(View.VISIBLE);

                    // Results are dropped when getContext() returns null.
                    if (getContext() != null) {

                        // Up to three alternatives arrive, per EXTRA_MAX_RESULTS. They are parsed
                        // in turn, and the loop ends at the first one that selected or deselected
                        // a mode.
                        for (String result : Objects.requireNonNull(results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION))) {

                            // Reset for each alternative. foundMode decides whether the loop
                            // stops, and position records which phonetic phrase matched.
                            GameMode foundMode = null;
                            int position = -1;

                            // Splits on single spaces only, so a double space yields an empty word
                            // that matches nothing. An empty result still has words[0], an empty
                            // string.
                            String[] words = result.split(" ");

                            // Select/add command. The first word is compared case-insensitively
                            // with localized string resources, and at least one more word is
                            // required. The remaining words are tried in turn against the assault,
                            // hybrid, escort and control adapters, in that order. The first word
                            // that names a mode selects it, and the search stops.
                            if ((words[0].toLowerCase().equals(getResources().getString(R.string.select).toLowerCase()) || words[0].toLowerCase().equals(getResources().getString(R.string.add).toLowerCase())) && words.length > 1) {
                                for (int i = 1; i < words.length; i++) {
                                    String word = words[i].toLowerCase();
                                    foundMode = assaultAdapter.findGameMode(word);
                                    if (foundMode == null) foundMode = hybridAdapter.findGameMode(word);
                                    if (foundMode == null) foundMode = escortAdapter.findGameMode(word);
                                    if (foundMode == null) foundMode = controlAdapter.findGameMode(word);

                                    if (foundMode != null) {
                                        presenter.selectMode(foundMode);
                                        break;
                                    }
                                }

                                if (foundMode != null) {
                                    // use the first word that matches a phonetic phrase of the mode to set its order
                                    for (int i = 1; i < words.length; i++) {
                                        String word = words[i].toLowerCase();

                                        List<String> playablePhonetics = foundMode.getPlayablePhoneticPhases();

                                        for (int k = 0; k < playablePhonetics.size(); k++)
                                        {
                                            String[] tempPhases = playablePhonetics.get(k).split(" ");

                                            for (String phrase : tempPhases)
                                            {
                                                if (word.equals(phrase.toLowerCase()))
                                                {
                                                    foundMode.setOrder(k);
                                                    position = k;
                                                    break;
                                                }
                                            }

                                            // Each break only leaves its own loop, so position is
                                            // checked at each level to stop the outer loops too.
                                            if (position != -1)
                                            {
                                                break;
                                            }
                                        }

                                        if (position != -1)
                                        {
                                            break;
                                        }
                                    }
                                }
                            }
                            // Deselect/remove command: every following word that names a mode
                            // deselects it and resets its order to 0. The last such mode becomes
                            // foundMode, so later alternatives are not parsed.
                            if ((words[0].toLowerCase().equals(getResources().getString(R.string.deselect).toLowerCase()) || words[0].toLowerCase().equals(getResources().getString(R.string.remove).toLowerCase())) && words.length > 1) {

                                for (int i = 1; i < words.length; i++) {
                                    String word = words[i].toLowerCase();
                                    GameMode removedMode = assaultAdapter.findGameMode(word);
                                    if (removedMode == null) removedMode = hybridAdapter.findGameMode(word);
                                    if (removedMode == null) removedMode = escortAdapter.findGameMode(word);
                                    if (removedMode == null) removedMode = controlAdapter.findGameMode(word);

                                    if (removedMode != null) {
                                        presenter.deselectMode(removedMode);
                                        // The order is reset after deselectMode, and unlike
                                        // select, every matching word is applied, not just the
                                        // first.
                                        removedMode.setOrder(0);
                                        foundMode = removedMode;
                                    }
                                }
                            }

                            // stop at the first result that selected or deselected a mode
                            if (foundMode == null) continue;

                            break;
                        }
                    }
                }

                @Override
                public void onPartialResults(Bundle partialResults) {

                }

                @Override
                public void onEvent(int eventType, Bundle params) {

                }
            });
        }
    }

    /**
     * Shows the tab bar again, which other screens may have hidden, and marks the map tab as
     * current.
     */
    private void selectMapTab()
    {
        ((MainActivity) getActivity()).setTabsVisible(true);
        ((MainActivity) getActivity()).selectTab(Section.MAP);
    }

    /**
     * Same restyle as the about screen, in green. Every call casts getActivity() to MainActivity.
     */
    private void applyMapTheme() {
        ((MainActivity) getActivity()).setTabBackgroundColor(R.color.green_primary_darker);
        ((MainActivity) getActivity()).setTabIndicatorColor(R.color.green_primary_lighter);
        ((MainActivity) getActivity()).setToolbarColor(R.color.green_primary_darker);
        ((MainActivity) getActivity()).setToolbarTitle(R.string.tab_map);
        ((MainActivity) getActivity()).setStatusBarColor(R.color.green_primary_darkest);
        ((MainActivity) getActivity()).setHeaderLogo(R.drawable.ic_overpick_logo_resized_green);
        ((MainActivity) getActivity()).setNavigationBackgroundColor(R.color.green_primary_darker);
        getActivity().setTheme(R.style.GreenBase);
    }

    /**
     * The boolean flag and this listener are passed to every list adapter. The selected adapter
     * gets the listener only.
     */
    private void initAdapters() {
        assaultAdapter = new GameModeAdapter(getContext(), MapType.ASSAULT, true, this);
        escortAdapter = new GameModeAdapter(getContext(), MapType.ESCORT, true, this);
        hybridAdapter = new GameModeAdapter(getContext(), MapType.HYBRID, true, this);
        controlAdapter = new GameModeAdapter(getContext(), MapType.CONTROL, true, this);
        selectedAdapter = new SelectedGameModeAdapter(getContext(), this);
    }

    /**
     * Runs on every resume, not just the first, so the adapters, layout managers and snap helpers
     * are rebuilt each time, while the recognizer is kept once it has been created.
     */
    @Override
    public void onResume() {
        applyMapTheme();
        selectMapTab();
        setupAnimators();
        setupSpeechRecognizer();
        initAdapters();
        setupRecyclerViews();
        super.onResume();
    }

    /**
     * Releases the recognizer's connection to the recognition service. The field is not reset
     * afterwards.
     */
    @Override
    public void onDestroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gamemodes, container, false);
        // Fills the @BindView fields, which onResume and the recognition callbacks dereference.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only called because onCreate enabled the options menu. It supplies the reset and speech
        // actions handled below.
        inflater.inflate(R.menu.appbar_items_other, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // setupAnimators and setupRecyclerViews read presenter, so it has to be assigned before
        // onResume() runs.
        presenter = new GameModeActionPresenter(new OverpickRepository(getContext()), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Reset goes to the presenter. The lists change only through the presenter's own
            // callbacks.
            case R.id.action_reset: {
                presenter.reset();
                break;
            }
            case R.id.action_speech: {
                // Asks for microphone access with request code 0, and this fragment does not
                // handle the answer. Listening is attempted right after the request in the same
                // call.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                if (speechRecognizer != null) {

                    Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    // Up to three alternatives let onResults fall back to a later guess when the
                    // first matches no command.
                    recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
                    // Recognition is fixed to US English, but the command words in onResults come
                    // from localized string resources, so other locales need matching spoken
                    // words.
                    recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toLanguageTag());
                    // 3000 ms of silence ends input, and 2500 ms may end it. Both extras are
                    // passed by RecognizerIntent's key constants.
                    recognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 3000);
                    recognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 2500);

                    try {
                        speechRecognizer.startListening(recognizerIntent);
                    } catch (SecurityException e) {
                        // A SecurityException from startListening is shown as the update_failed
                        // message. The speech panel stays hidden because recognition never
                        // started.
                        Snackbar.make(mRootLayout, getResources().getString(R.string.update_failed), Snackbar.LENGTH_LONG).show();
                    }
                }
                break;
            }
        }

        // Both handled items still fall through to super, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tap callbacks from the adapters are passed straight to the presenter, the same path a spoken
     * select or deselect takes.
     */
    @Override
    public void onModeSelected(GameMode mode) {
        presenter.selectMode(mode);
    }

    @Override
    public void onModeDeselected(GameMode mode) {
        presenter.deselectMode(mode);
    }

    @Override
    public void onModeAdded(GameMode mode) {
        // All four available lists are refreshed, because the added mode may belong to any of
        // them. The mode is then appended to the selected list.
        assaultAdapter.refresh();
        escortAdapter.refresh();
        hybridAdapter.refresh();
        controlAdapter.refresh();
        selectedAdapter.addGameMode(mode);
    }

    @Override
    public void onModeRemoved(GameMode mode) {
        // As with adding, all four lists are refreshed before the mode is taken out of the
        // selected list.
        assaultAdapter.refresh();
        escortAdapter.refresh();
        hybridAdapter.refresh();
        controlAdapter.refresh();
        selectedAdapter.removeGameMode(mode);
    }
}
