/*
 * Lets the user pick teammate heroes from three horizontally scrolling role lists (offense, tank,
 * support) into a selected row, either through the role adapters or by voice commands, and reorder
 * that row by dragging. Adapters and the speech listener pass picks to a HeroBanPresenter, which
 * was given this fragment as its HeroSelectionView and updates the screen through
 * setSelectedHeroes, addSelectedHero and removeSelectedHero. onCreate must run before onResume,
 * because onResume reads the animation style and slot count from the presenter. Every resume
 * rebuilds the theme, animators, adapters, touch helper and layout managers, while the speech
 * recognizer is created once and released in onDestroy.
 */
package com.elnodor.overpick.fragments;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.adapter.HeroAdapter;
import com.elnodor.overpick.adapter.SelectedHeroAdapter;
import com.elnodor.overpick.activities.MainActivity;
import com.elnodor.overpick.custom.CenterSnapHelper;
import com.elnodor.overpick.contract.HeroContract;
import com.elnodor.overpick.enums.Role;
import com.elnodor.overpick.enums.Section;
import com.elnodor.overpick.enums.Side;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.layoutmanagers.HeroesLayoutManager;
import com.elnodor.overpick.presenter.HeroBanPresenter;
import com.elnodor.overpick.repositories.OverpickRepository;
import jp.wasabeef.recyclerview.animators.BaseItemAnimator;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;
import jp.wasabeef.recyclerview.animators.FlipInTopXAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TeammatesFragment extends Fragment implements HeroContract.HeroSelectionView
{
    /**
     * Bound in onCreateView by ButterKnife.bind; it anchors the Snackbar shown when speech
     * recognition is refused.
     */
    @BindView(R.id.teammates_root)
    CoordinatorLayout mRootLayout;

    @BindView(R.id.teammates_available_offense)
    RecyclerView mAvailableOffenseHeroesRecyclerView;
    @BindView(R.id.teammates_available_support)
    RecyclerView mAvailableSupportHeroesRecyclerView;
    @BindView(R.id.teammates_available_tank)
    RecyclerView mAvailableTankHeroesRecyclerView;

    @BindView(R.id.teammates_selected)
    RecyclerView mSelectedHeroesRecyclerView;
    @BindView(R.id.teammates_speech_live)
    AppCompatTextView mLiveSpeech;

    /**
     * The three role adapters are replaced on each resume, and onResults searches all three by
     * name.
     */
    private HeroAdapter offenseAdapter;
    private HeroAdapter tankAdapter;
    private HeroAdapter supportAdapter;

    private SelectedHeroAdapter selectedAdapter;

    /**
     * Created once in onCreate, with this fragment as its view.
     */
    private HeroContract.HeroSelectionPresenter presenter;

    /**
     * Chosen in setupAnimators from the presenter's style string.
     */
    private BaseItemAnimator tankAnimator;
    private BaseItemAnimator supportAnimator;
    private BaseItemAnimator offenseAnimator;
    private BaseItemAnimator selectedAnimator;

    @BindView(R.id.teammates_speech_content)
    LinearLayoutCompat mSpeechContent;

    @BindView(R.id.teammates_content)
    ConstraintLayout mContent;

    /**
     * Null until setupSpeechRecognition finds recognition available; while it is null the speech
     * action only asks for permission.
     */
    private SpeechRecognizer speechRecognizer = null;
    /**
     * Kept so the next resume can detach the previous helper before attaching a new one to the
     * selected row.
     */
    private ItemTouchHelper helper = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_teammates, container, false); //Inflate the layout for this fragment
        // Assigns the @BindView fields from the inflated view; they are null before this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Supplies the items whose ids onOptionsItemSelected checks; this runs only because
        // onCreate calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.appbar_items_other, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if(id == R.id.action_reset)
        {
            // Reset is delegated to the presenter; no view state is changed here.
            presenter.reset();
        }
        else if(id == R.id.action_speech)
        {
            // requestPermissions returns at once without waiting for the user's answer, so the
            // code below runs whether or not the permission has been granted yet.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            if(speechRecognizer != null)
            {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // Up to three alternatives are requested, and onResults parses them in turn until
                // one names a hero.
                intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toLanguageTag());
                // The recognizer treats 3000 ms of silence as the end of input and 2500 ms as a
                // possible end.
                intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 3000);
                intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 2500);
                try
                {
                    speechRecognizer.startListening(intent);
                } catch(SecurityException se)
                {
                    // A SecurityException from startListening is reported as a long Snackbar on
                    // the root layout rather than propagating.
                    Snackbar.make(mRootLayout, getResources().getString(R.string.update_failed), Snackbar.LENGTH_LONG).show();
                }
            }
        }
        // Handled and unhandled items alike return the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        // The presenter gets a repository built on this context and this fragment as its view, so
        // its updates arrive in the HeroSelectionView methods at the end of this class.
        presenter = new HeroBanPresenter(new OverpickRepository(getContext()), this);
    }

    @Override
    public void onResume()
    {
        // Order matters: the animators and adapters must exist before setupRecyclerViews hands
        // them to the lists.
        applyBlueTheme();
        selectTeammatesTab();
        setupAnimators();
        setupSpeechRecognition();
        setupAdaptersAndDrag();
        setupRecyclerViews();
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        // The field is null when recognition was never available, so there is nothing to release
        // then.
        if(speechRecognizer != null) speechRecognizer.destroy();
        super.onDestroy();
    }

    /**
     * Applies the blue palette to the host's tabs, toolbar, status bar, header logo and
     * navigation; the casts require the host to be MainActivity.
     */
    private void applyBlueTheme()
    {
        ((MainActivity) getActivity()).setTabBackgroundColor(R.color.blue_primary_darker);
        ((MainActivity) getActivity()).setTabIndicatorColor(R.color.blue_primary_lighter);
        ((MainActivity) getActivity()).setToolbarColor(R.color.blue_primary_darker);
        ((MainActivity) getActivity()).setToolbarTitle(R.string.tab_team);
        ((MainActivity) getActivity()).setStatusBarColor(R.color.blue_primary_darkest);
        ((MainActivity) getActivity()).setHeaderLogo(R.drawable.ic_overpick_logo_resized_blue);
        ((MainActivity) getActivity()).setNavigationBackgroundColor(R.color.blue_primary_darker);
        getActivity().setTheme(R.style.BlueBase);
    }

    /**
     * Shows the tab bar, which SettingsFragment hides, and marks the teammates tab as current.
     */
    private void selectTeammatesTab()
    {
        ((MainActivity) getActivity()).setTabsVisible(true);
        ((MainActivity) getActivity()).selectTab(Section.TEAMMATES);
    }

    private void setupSpeechRecognition()
    {
        if(speechRecognizer == null && SpeechRecognizer.isRecognitionAvailable(getContext())) //Setup speech recognition if available
        {
            // The recognizer is created and given a listener on the first setup only, and
            // destroyed in onDestroy.
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
            speechRecognizer.setRecognitionListener(new RecognitionListener()
            {
                @Override
                public void onReadyForSpeech(Bundle params)
                {
                    // While the recognizer listens, the speech panel replaces the hero lists;
                    // onError and onResults swap them back.
                    mSpeechContent.setVisibility(View.VISIBLE);
                    mContent.setVisibility(View.GONE);
                }

                @Override
                public void onBeginningOfSpeech()
                {
                }

                @Override
                public void onRmsChanged(float rmsdB)
                {
                }

                @Override
                public void onBufferReceived(byte[] buffer)
                {
                }

                @Override
                public void onEndOfSpeech()
                {
                }

                @Override
                public void onError(int error)
                {
                    // Any error code restores the hero lists, and no message is shown.
                    mSpeechContent.setVisibility(View.GONE);
                    mContent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResults(Bundle results)
                {
                    mSpeechContent.setVisibility(View.GONE);
                    mContent.setVisibility(View.VISIBLE);
                    // Results can arrive after the fragment is detached, when getResources() would
                    // throw, so matching is skipped; the panels have already been swapped back.
                    if(getContext() != null)
                    {
                        // Alternatives come best first; requireNonNull below throws a
                        // NullPointerException if the bundle holds no list.
                        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        boolean heard = false;
                        for(String result : Objects.requireNonNull(matches))
                        {
                            // Words are split on single spaces, and words[0] is the command. For a
                            // result of the form "<cmd> x y", where <cmd> equals the select or add
                            // string ignoring case, words has length 3 and x and y are each looked
                            // up.
                            String[] words = result.split(" ");
                            // Both sides are lowercased, so a capitalised command still matches.
                            if(words[0].toLowerCase().equals(getResources().getString(R.string.select).toLowerCase()) || words[0].toLowerCase().equals(getResources().getString(R.string.add).toLowerCase()))
                            {
                                // A command with no word after it does nothing.
                                if(words.length > 1)
                                    for(int i = 1; i < words.length; i++)
                                    {
                                        // Each word is looked up in all three role lists, and
                                        // every hit is selected. Alternatives are tried best first,
                                        // and the first one that names a hero is the only one
                                        // acted on.
                                        Hero[] heroes = {supportAdapter.findHero(words[i].toLowerCase()), tankAdapter.findHero(words[i].toLowerCase()), offenseAdapter.findHero(words[i].toLowerCase())};
                                        for(Hero hero : heroes)
                                            if(hero != null) { presenter.selectHero(hero); heard = true; }
                                    }
                            }
                            // Deselect and remove mirror the select branch but call deselectHero
                            // for each hit in any role list.
                            if(words[0].toLowerCase().equals(getResources().getString(R.string.deselect).toLowerCase()) || words[0].toLowerCase().equals(getResources().getString(R.string.remove).toLowerCase()))
                            {
                                if(words.length > 1)
                                    for(int i = 1; i < words.length; i++)
                                    {
                                        Hero[] heroes = {supportAdapter.findHero(words[i].toLowerCase()), tankAdapter.findHero(words[i].toLowerCase()), offenseAdapter.findHero(words[i].toLowerCase())};
                                        for(Hero hero : heroes)
                                            if(hero != null) { presenter.deselectHero(hero); heard = true; }
                                    }
                            }
                            // heard is set by any hit in either branch; once it is set, the
                            // remaining lower-ranked alternatives are ignored. If no alternative
                            // names a hero, nothing changes.
                            if(heard) break;
                        }
                    }
                }

                @Override
                public void onPartialResults(Bundle partialResults)
                {
                }

                @Override
                public void onEvent(int eventType, Bundle params)
                {
                }
            });
        }
    }

    /**
     * Scale uses ScaleInAnimator with an anticipate-overshoot curve, fade and flip use
     * FadeInAnimator and FlipInTopXAnimator with accelerate-decelerate, and in all three cases the
     * selected row slides in from the right.
     */
    private void setupAnimators()
    {
        switch(presenter.getAnimationStyle()) //Setup animators
        {
            case "scale":
                offenseAnimator = new ScaleInAnimator(new AnticipateOvershootInterpolator());
                tankAnimator = new ScaleInAnimator(new AnticipateOvershootInterpolator());
                supportAnimator = new ScaleInAnimator(new AnticipateOvershootInterpolator());
                selectedAnimator = new SlideInRightAnimator(new AccelerateDecelerateInterpolator());

                break;
            case "fade":
                offenseAnimator = new FadeInAnimator(new AccelerateDecelerateInterpolator());
                tankAnimator = new FadeInAnimator(new AccelerateDecelerateInterpolator());
                supportAnimator = new FadeInAnimator(new AccelerateDecelerateInterpolator());
                selectedAnimator = new SlideInRightAnimator(new AccelerateDecelerateInterpolator());

                break;
            case "flip":
                offenseAnimator = new FlipInTopXAnimator(new AccelerateDecelerateInterpolator());
                tankAnimator = new FlipInTopXAnimator(new AccelerateDecelerateInterpolator());
                supportAnimator = new FlipInTopXAnimator(new AccelerateDecelerateInterpolator());
                selectedAnimator = new SlideInRightAnimator(new AccelerateDecelerateInterpolator());

                break;
            default:
                // An unknown style returns before the durations are set, leaving all four fields
                // as an earlier resume set them, or null on the first.
                return;
        }

        // The add, remove, move and change durations of all four animators come from the one
        // R.integer.animators_time value, so the lists animate in step.
        offenseAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
        offenseAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
        offenseAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
        offenseAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

        tankAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
        tankAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
        tankAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
        tankAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

        supportAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
        supportAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
        supportAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
        supportAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));

        selectedAnimator.setAddDuration(getResources().getInteger(R.integer.animators_time));
        selectedAnimator.setRemoveDuration(getResources().getInteger(R.integer.animators_time));
        selectedAnimator.setMoveDuration(getResources().getInteger(R.integer.animators_time));
        selectedAnimator.setChangeDuration(getResources().getInteger(R.integer.animators_time));
    }

    private void setupAdaptersAndDrag()
    {
        //Create adapters for the different roles
        offenseAdapter = new HeroAdapter(getContext(), Side.TEAMMATE, Role.OFFENSE, true, this);
        tankAdapter = new HeroAdapter(getContext(), Side.TEAMMATE, Role.TANK, true, this);
        supportAdapter = new HeroAdapter(getContext(), Side.TEAMMATE, Role.SUPPORT, true, this);

        // The selected row's adapter; the touch helper below reorders it through moveItem.
        selectedAdapter = new SelectedHeroAdapter(getContext(), Side.TEAMMATE, true, this);

        //Setup  drag and drop callbacks, detaching the helper of an earlier setup
        if(helper != null) helper.attachToRecyclerView(null);
        // The callback is anonymous so it can reach selectedAdapter, which it reads on each move;
        // helper and callback are rebuilt on every resume.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
            {
                int dragFlags = 0;
                int swipeFlags = 0;
                // The selected row can be dragged sideways only.
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
            @Override
            public boolean isItemViewSwipeEnabled()
            {
                // Swipe directions are declared in getMovementFlags, but returning false here
                // means no swipe ever starts, so onSwiped stays empty.
                return false;
            }
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
            {
                // The adapter positions of the dragged and target holders go to moveItem;
                // returning true tells the helper the move happened, so the drag carries on from
                // the new spot.
                selectedAdapter.moveItem(viewHolder.getAdapterPosition(),target.getAdapterPosition());
                return true;
            }
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
            {
                // When a drag ends, the item scales back from 1.3 to 1 with an overshoot, undoing
                // the lift applied in onSelectedChanged.
                super.clearView(recyclerView, viewHolder);
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.3f, 1f);
                ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.3f, 1f);
                scaleAnimatorX.setInterpolator(new OvershootInterpolator());
                scaleAnimatorY.setInterpolator(new OvershootInterpolator());
                animatorSet.playTogether(scaleAnimatorX,scaleAnimatorY);
                animatorSet.start();
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
            {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
            {
                super.onSelectedChanged(viewHolder, actionState);
                // Only ACTION_STATE_DRAG gets the 1 to 1.3 lift. Other states and null holders pass
                // through to the superclass unchanged.
                if (viewHolder!= null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.3f);
                    ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.3f);
                    scaleAnimatorX.setInterpolator(new OvershootInterpolator());
                    scaleAnimatorY.setInterpolator(new OvershootInterpolator());
                    animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY);
                    animatorSet.start();
                }
            }
        });
        // Only the selected row gets the helper, so the role lists cannot be dragged.
        helper.attachToRecyclerView(mSelectedHeroesRecyclerView);
    }

    /**
     * Each role list gets its adapter, a horizontal HeroesLayoutManager sized by the presenter's
     * slot count, and its animator; the selected row uses a fixed count of 6 and gets no snap
     * helper.
     */
    private void setupRecyclerViews()
    {

        mAvailableOffenseHeroesRecyclerView.setAdapter(offenseAdapter);
        mAvailableOffenseHeroesRecyclerView.setLayoutManager(new HeroesLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, presenter.getSlotCount(), 0.5f, 0.1f));
        mAvailableOffenseHeroesRecyclerView.setItemAnimator(offenseAnimator);
        // Clears the scroll listener that a snap helper from an earlier resume added, before a new
        // snap helper adds its own.
        mAvailableOffenseHeroesRecyclerView.clearOnScrollListeners();
        mAvailableTankHeroesRecyclerView.setAdapter(tankAdapter);
        mAvailableTankHeroesRecyclerView.setLayoutManager(new HeroesLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, presenter.getSlotCount(), 0.5f, 0.1f));
        mAvailableTankHeroesRecyclerView.setItemAnimator(tankAnimator);
        mAvailableTankHeroesRecyclerView.clearOnScrollListeners();

        mAvailableSupportHeroesRecyclerView.setAdapter(supportAdapter);
        mAvailableSupportHeroesRecyclerView.setLayoutManager(new HeroesLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, presenter.getSlotCount(), 0.5f, 0.1f));
        mAvailableSupportHeroesRecyclerView.setItemAnimator(supportAnimator);
        mAvailableSupportHeroesRecyclerView.clearOnScrollListeners();

        mSelectedHeroesRecyclerView.setAdapter(selectedAdapter);
        mSelectedHeroesRecyclerView.setLayoutManager(new HeroesLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, 6, 0.5f, 0f));
        mSelectedHeroesRecyclerView.setItemAnimator(selectedAnimator);
        mSelectedHeroesRecyclerView.clearOnScrollListeners();

        CenterSnapHelper offenseSnapHelper = new CenterSnapHelper(1);
        // SnapHelper.attachToRecyclerView throws IllegalStateException when a fling listener is
        // already set, and the snap helper from the previous resume left one, so it is cleared
        // first.
        mAvailableOffenseHeroesRecyclerView.setOnFlingListener(null);
        offenseSnapHelper.attachToRecyclerView(mAvailableOffenseHeroesRecyclerView);

        CenterSnapHelper tankSnapHelper = new CenterSnapHelper(1);
        mAvailableTankHeroesRecyclerView.setOnFlingListener(null);
        tankSnapHelper.attachToRecyclerView(mAvailableTankHeroesRecyclerView);

        CenterSnapHelper supportSnapHelper = new CenterSnapHelper(1);
        mAvailableSupportHeroesRecyclerView.setOnFlingListener(null);
        supportSnapHelper.attachToRecyclerView(mAvailableSupportHeroesRecyclerView);
    }

    @Override
    public void setSelectedHeroes(List<Hero> heroes)
    {
        // Replaces the whole selected row, then refreshes each role adapter after the change.
        selectedAdapter.setHeroes(heroes);
        offenseAdapter.refresh();
        supportAdapter.refresh();
        tankAdapter.refresh();
    }

    @Override
    public void addSelectedHero(Hero hero)
    {
        // Adds one hero to the selected row and refreshes the three role lists; removeSelectedHero
        // below does the reverse.
        selectedAdapter.addHero(hero);
        offenseAdapter.refresh();
        supportAdapter.refresh();
        tankAdapter.refresh();
    }

    @Override
    public void removeSelectedHero(Hero hero)
    {
        selectedAdapter.removeHero(hero);
        offenseAdapter.refresh();
        supportAdapter.refresh();
        tankAdapter.refresh();
    }

    @Override
    public void onHeroSelected(Hero hero)
    {
        // The adapters built in setupAdaptersAndDrag hold this fragment and report picks here; the
        // list changes come back from the presenter, not from this method.
        presenter.selectHero(hero);
    }

    @Override
    public void onHeroDeselected(Hero hero)
    {
        // Forwards a deselection to the presenter, as the voice remove command does.
        presenter.deselectHero(hero);
    }
}
