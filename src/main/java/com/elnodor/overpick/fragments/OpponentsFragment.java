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
import com.elnodor.overpick.contract.HeroContract;
import com.elnodor.overpick.custom.CenterSnapHelper;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.enums.Role;
import com.elnodor.overpick.enums.Section;
import com.elnodor.overpick.enums.Side;
import com.elnodor.overpick.layoutmanagers.HeroesLayoutManager;
import com.elnodor.overpick.presenter.HeroPickPresenter;
import com.elnodor.overpick.repositories.OverpickRepository;
import jp.wasabeef.recyclerview.animators.BaseItemAnimator;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;
import jp.wasabeef.recyclerview.animators.FlipInTopXAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

//Fragmento para seleccionar los heroes del equipo oponente
public class OpponentsFragment
        extends Fragment implements HeroContract.HeroSelectionView {

    //Etiquetas para recyclerview de heroes disponibles
    @BindView(R.id.opponents_available_offense)
    RecyclerView mAvailableOffenseHeroesRecyclerView;

    @BindView(R.id.opponents_available_support)
    RecyclerView mAvailableSupportHeroesRecyclerView;

    @BindView(R.id.opponents_available_tank)
    RecyclerView mAvailableTankHeroesRecyclerView;

    //Etiqueta para recyclerview de heroes seleccionados
    @BindView(R.id.opponents_selected)
    RecyclerView mSelectedHeroesRecyclerView;

    //Etiqueta para la interfaz de la linea de reconocimiento de voz
    @BindView(R.id.opponents_content)
    ConstraintLayout mContent;

    @BindView(R.id.opponents_root)
    CoordinatorLayout mRootLayout;

    @BindView(R.id.opponents_speech_live)
    AppCompatTextView mLiveSpeech;

    @BindView(R.id.opponents_speech_content)
    LinearLayoutCompat mSpeechContent;

    //Adaptadores para los heroes disponibles y seleccionados
    private HeroAdapter offenseAdapter;
    private HeroAdapter supportAdapter;
    private HeroAdapter tankAdapter;
    private SelectedHeroAdapter selectedAdapter;

    //Animador para cajones seleccionador
    //Se encarga de animar cada entrada/salida de heroe
    private BaseItemAnimator offenseAnimator;
    private BaseItemAnimator supportAnimator;
    private BaseItemAnimator tankAnimator;
    //Animador para la lista de heroes seleccionados
    private BaseItemAnimator selectedAnimator;

    //Presentador
    private HeroContract.HeroSelectionPresenter presenter;
    //Reconocedor de voz
    private SpeechRecognizer speechRecognizer = null;
    //Ayudante de arrastre del cajon de heroes seleccionados
    private ItemTouchHelper opponentTouch = null;

    /**
     * The presenter built here is read by initAnimators and setupRecyclerViews; both throw if it
     * is still null when they run.
     */
    @Override //Crea el fragmento
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Habilita el menu
        setHasOptionsMenu(true);
        //Inyecta presentado, junto a la vista y al repositorio
        presenter = new HeroPickPresenter(new OverpickRepository(
                getContext()), this);
    }

    @Override //Crea la vista
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here because the returned view is added to the container by the caller;
        // attaching it as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_opponents, container, /*attachToRoot*/false);
        //Etiqueta la vista
        ButterKnife.bind(this, view);
        //Devuelve
        return view;
    }

    /**
     * Order matters: initAnimators and initAdapters must run before setupRecyclerViews, which
     * hands their fields to the lists. initAdapters also needs the bound views, because it
     * attaches the touch helper to mSelectedHeroesRecyclerView.
     */
    @Override //Configura la pantalla
    public void onResume() {
        //Cambia el color de fondo y el tema
        applyRedTheme();
        //Cambia los valores de navegacion superior
        setupNavigation();
        //Inicia animaciones
        initAnimators();
        //Inicia el reconocimiento de voz
        initSpeechRecognizer();
        //Inicia los adaptadores graficos
        initAdapters();
        //Inicia los recyclerviews y sus diseños
        setupRecyclerViews();
        //Super
        super.onResume();
    }

    @Override //Libera el reconocedor de voz
    public void onDestroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    @Override //Crea las acciones del menu superior
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.appbar_items_other, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            // Nothing is heard when speechRecognizer is null, which is the case when recognition
            // was unavailable at setup. Only the permission request is made then.
            case R.id.action_speech:
                //Pide permiso para escuchar
                String[] permissions = {Manifest.permission.RECORD_AUDIO};
                // requestPermissions does not wait for the user's answer, so listening starts
                // whether or not RECORD_AUDIO is granted yet. A missing grant can end in the
                // SecurityException branch below.
                ActivityCompat.requestPermissions(getActivity()
                        , permissions, 0);
                //Checa que el reconocedor de voz se haya creado
                if (speechRecognizer != null) {
                    //Crea intencion de resconcimiento de voz
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    //Modela le entrada de voz
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    //Formato de los resultados
                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toLanguageTag());
                    //Tiempo de espera para dejar de escuchar, despues de haber interpretado
                    intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 3000);
                    //Tiempo de espera para dejar de escuchar, despues de escachar, pero aun no haber interpretado
                    intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 2500);
                    // The silence timeouts above are in milliseconds: 3000 gives 3 s after
                    // complete speech and 2500 gives 2.5 s after possibly complete speech.
                    try {
                        //Inicia la escucha
                        speechRecognizer.startListening(intent);
                       //Lanza error si hubo un problema con los permisos
                    } catch (SecurityException se) {
                        //Muestra mensaje de erro
                        Snackbar.make(mRootLayout, getResources().getString(R.string.update_failed), Snackbar.LENGTH_LONG).show();
                    }
                }

                break;

            case R.id.action_reset:
                presenter.reset();
                break;

        }



        // Reached for every item, handled or not, so the superclass also sees action_speech and
        // action_reset.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tapping a hero and saying select or add both end in presenter.selectHero, so both paths get
     * the same handling.
     */
    @Override //Se ejecuta al seleccionar un heroe
    public void onHeroSelected(Hero hero) {
        presenter.selectHero(hero);
    }


    /**
     * Deselecting by touch and saying deselect or remove both end in presenter.deselectHero.
     */
    @Override //Se ejecuta al deseleccionar un heroe
    public void onHeroDeselected(Hero hero) {
        presenter.deselectHero(hero);
    }

    /**
     * All three role lists are refreshed because this method does not check which list each hero
     * belongs to.
     */
    @Override
    public void setSelectedHeroes(List<Hero> heroes) {
        //Refresca los heroes seleccionados, asi como los heroes en la lista de seleccion
        selectedAdapter.setHeroes(heroes);
        offenseAdapter.refresh();
        supportAdapter.refresh();
        tankAdapter.refresh();
    }


    /**
     * Every role list is refreshed, not only the hero's own, since the hero's role is not checked
     * here.
     */
    @Override //Se ejecuta cada vez que se agrega un heroe
    public void addSelectedHero(Hero hero) {
        //Agrega el heroe a los seleccionados
        selectedAdapter.addHero(hero);
        //Actualiza la imagen que representa al heroe
        offenseAdapter.refresh();
        supportAdapter.refresh();
        tankAdapter.refresh();
    }


    /**
     * Same as addSelectedHero: all three role lists are refreshed whatever the hero's role.
     */
    @Override //Se ejecuta cada vez que se remueve un heroe
    public void removeSelectedHero(Hero hero) {
        //Quita el heroe de los seleccionados
        selectedAdapter.removeHero(hero);
        //Actualiza la imagen que representa al heroe
        offenseAdapter.refresh();
        supportAdapter.refresh();
        tankAdapter.refresh();
    }


    /**
     * Every call casts the activity to MainActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private void applyRedTheme() {
        ((MainActivity) getActivity()).setTabBackgroundColor(R.color.red_primary_darker);
        ((MainActivity) getActivity()).setTabIndicatorColor(R.color.red_primary_lighter);
        ((MainActivity) getActivity()).setToolbarColor(R.color.red_primary_darker);
        //Cambia el titulo de la barra superior
        ((MainActivity) getActivity()).setToolbarTitle(R.string.tab_oppo);
        ((MainActivity) getActivity()).setStatusBarColor(R.color.red_primary_darkest);
        //Cambia la imagen de la barra superior
        ((MainActivity) getActivity()).setHeaderLogo(R.drawable.ic_overpick_logo_resized_red);
        ((MainActivity) getActivity()).setNavigationBackgroundColor(R.color.red_primary_darker);
        //Cambia el tema
        getActivity().setTheme(R.style.RedBase);
    }

    /**
     * Uses the same MainActivity cast as applyRedTheme.
     */
    private void setupNavigation() {
        ((MainActivity) getActivity()).setTabsVisible(true);
        //Marca la seccion actual
        ((MainActivity) getActivity()).selectTab(Section.OPPONENTS);
    }

    /**
     * Any style other than flip, fade or scale takes the default branch. It returns before the
     * duration calls and leaves all four animators null, so setupRecyclerViews sets a null item
     * animator and the lists run without item animations.
     */
    private void initAnimators() {
        //Establece el tipo de animacion
        switch (presenter.getAnimationStyle()) {
            case "flip":
                offenseAnimator = new FlipInTopXAnimator(new AccelerateDecelerateInterpolator());
                tankAnimator = new FlipInTopXAnimator(new AccelerateDecelerateInterpolator());
                supportAnimator = new FlipInTopXAnimator(new AccelerateDecelerateInterpolator());
                selectedAnimator = new SlideInRightAnimator(new AccelerateDecelerateInterpolator());
                break;
            case "fade":
                offenseAnimator = new FadeInAnimator(new AccelerateDecelerateInterpolator());
                tankAnimator = new FadeInAnimator(new AccelerateDecelerateInterpolator());
                supportAnimator = new FadeInAnimator(new AccelerateDecelerateInterpolator());
                selectedAnimator = new SlideInRightAnimator(new AccelerateDecelerateInterpolator());
                break;
            case "scale":
                offenseAnimator = new ScaleInAnimator(new AnticipateOvershootInterpolator());
                tankAnimator = new ScaleInAnimator(new AnticipateOvershootInterpolator());
                supportAnimator = new ScaleInAnimator(new AnticipateOvershootInterpolator());
                selectedAnimator = new SlideInRightAnimator(new AccelerateDecelerateInterpolator());
                // Only scale uses AnticipateOvershootInterpolator for the role lists; the selected
                // list keeps AccelerateDecelerateInterpolator in every branch.
                break;
            default:
                return;
        }
        //Define los tiempos de animacion
        offenseAnimator.setAddDuration(getResources()
                .getInteger(R.integer.animators_time));
        // Every timing setter on every animator gets the same R.integer.animators_time, so that
        // one resource sets all durations.
        offenseAnimator.setRemoveDuration(getResources()
                .getInteger(R.integer.animators_time));
        offenseAnimator.setMoveDuration(getResources()
                .getInteger(R.integer.animators_time));
        offenseAnimator.setChangeDuration(getResources()
                .getInteger(R.integer.animators_time));
        tankAnimator.setAddDuration(getResources()
                .getInteger(R.integer.animators_time));
        tankAnimator.setRemoveDuration(getResources()
                .getInteger(R.integer.animators_time));
        tankAnimator.setMoveDuration(getResources()
                .getInteger(R.integer.animators_time));
        tankAnimator.setChangeDuration(getResources()
                .getInteger(R.integer.animators_time));
        supportAnimator.setAddDuration(getResources()
                .getInteger(R.integer.animators_time));
        supportAnimator.setRemoveDuration(getResources()
                .getInteger(R.integer.animators_time));
        supportAnimator.setMoveDuration(getResources()
                .getInteger(R.integer.animators_time));
        supportAnimator.setChangeDuration(getResources()
                .getInteger(R.integer.animators_time));
        selectedAnimator.setAddDuration(getResources()
                .getInteger(R.integer.animators_time));
        selectedAnimator.setRemoveDuration(getResources()
                .getInteger(R.integer.animators_time));
        selectedAnimator.setMoveDuration(getResources()
                .getInteger(R.integer.animators_time));
        selectedAnimator.setChangeDuration(getResources()
                .getInteger(R.integer.animators_time));
    }

    /**
     * speechRecognizer stays null when recognition is unavailable, and the speech menu action
     * checks for that. It is created on the first resume only and destroyed in onDestroy.
     */
    private void initSpeechRecognizer() {
        //Iniciar reconocedor, una sola vez, si el reconocimiento de voz esta disponible
        if (speechRecognizer == null && SpeechRecognizer.isRecognitionAvailable(getContext())) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
            // The listener keeps the two panels exclusive. onReadyForSpeech shows mSpeechContent
            // and hides mContent, and onError and onResults swap them back, so any path that ends
            // listening must restore mContent.
            speechRecognizer.setRecognitionListener(new RecognitionListener() {
                @Override
                public void onError(int error) {
                    mSpeechContent.setVisibility(View.GONE);
                    mContent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResults(Bundle results) {
                    // The panels are reset before the context check, so the screen returns to mContent
                    // even when the results are then ignored.
                    mSpeechContent.setVisibility(View.GONE);
                    mContent.setVisibility(View.VISIBLE);
                    //Si el fragmento sigue asociado a un contexto
                    if (getContext() != null) {
                        //Itera cada cadena que reconoce el dispositivo, la mejor primero
                        boolean heard = false;
                        for (String result : Objects.requireNonNull(results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION))) {
                            //Descompone la cadena en palabras
                            String[] words = result.split(" ");

                                // Only the first word is the command, and every later word is
                                // looked up as a separate hero name, so a name spoken as two words
                                // is never matched as a whole. Example: "add x y" gives command
                                // "add" and lookups "x" and "y". Both sides are lower-cased, so
                                // case in the recognizer output does not matter.
                                String command = words[0];
                                //Si se dijo SELECT o ADD
                                if (command.toLowerCase().equals(getResources().getString(R.string.select).toLowerCase())
                                        || command.toLowerCase().equals(getResources().getString(R.string.add).toLowerCase())) {
                                    //Si se mencionaron uno o más heroes
                                    if (words.length > 1) {
                                        //Agarra la lista de los heroes
                                        for (int i = 1; i < words.length; i++) {
                                            //Selecciona el heroe mencionado en la posicion indicada;
                                            //Es decir, si se dice un heroe que esta en cualquier cajon, lo selecciona
                                            String heroName = words[i]
                                                    .toLowerCase();
                                            // The name is looked up in all three role lists and
                                            // every non-null match is passed on, so a name found
                                            // in several lists acts on each one. The up to three
                                            // alternatives (EXTRA_MAX_RESULTS) are tried in turn, and
                                            // the first one that names a hero is the only one acted on.
                                            Hero[] heroes = {
                                                    supportAdapter.findHero(heroName),
                                                    tankAdapter.findHero(heroName),
                                                    offenseAdapter.findHero(heroName)
                                            };
                                            for (Hero hero : heroes) {
                                                if (hero != null) {
                                                    presenter.selectHero(hero);
                                                    heard = true;
                                                }
                                            }
                                        }
                                    }
                                }
                                //Si se dijo DESELECT o REMOVE
                                if (command.toLowerCase().equals(getResources().getString(R.string.deselect).toLowerCase())
                                        || command.toLowerCase().equals(getResources().getString(R.string.remove).toLowerCase())) {
                                    //Si se mencionaron uno o más héroes
                                    if (words.length > 1) {
                                        //Agarra la lista de los heroes
                                        for (int i = 1; i < words.length; i++) {
                                            //Deselecciona el héroe mencionado en la posición indicada;
                                            //Es decir, si se dice un héroe que está en cualquier cajón, lo deselecciona
                                            String heroName = words[i]
                                                    .toLowerCase();
                                            // Same lookup as for select, but matches go to
                                            // presenter.deselectHero, the call used when a hero is
                                            // deselected by touch.
                                            Hero[] heroes = {
                                                    supportAdapter.findHero(heroName),
                                                    tankAdapter.findHero(heroName),
                                                    offenseAdapter.findHero(heroName)
                                            };
                                            for (Hero hero : heroes) {
                                                if (hero != null) {
                                                    presenter.deselectHero(hero);
                                                    heard = true;
                                                }
                                            }
                                        }
                                    }
                            }
                            //Se detiene en la primera alternativa que nombro un heroe
                            if (heard) {
                                break;
                            }
                        }
                    }
                }

                // Partial results, events, volume, buffers and speech start and end are not used;
                // only final results change the lists.
                @Override
                public void onPartialResults(Bundle results) {
                    ;
                }

                @Override
                public void onEvent(int eventType, Bundle params) {
                    ;
                }

                @Override
                public void onReadyForSpeech(Bundle params) {
                    mSpeechContent.setVisibility(View.VISIBLE);
                    mContent.setVisibility(View.GONE);
                }

                @Override
                public void onRmsChanged(float rmsdB) {
                    ;
                }

                @Override
                public void onBufferReceived(byte[] buffer) {
                    ;
                }

                @Override
                public void onBeginningOfSpeech() {
                    ;
                }

                @Override
                public void onEndOfSpeech() {
                    ;
                }
            });
        }
    }


    private void initAdapters() {
        //Crea adaptadores graficos de heroes para el equipo oponente
        offenseAdapter = new HeroAdapter(getContext(), Side.OPPONENT, Role.OFFENSE,
                true, this);
        tankAdapter = new HeroAdapter(getContext(), Side.OPPONENT, Role.TANK,
                true, this);
        supportAdapter = new HeroAdapter(getContext(), Side.OPPONENT, Role.SUPPORT,
                true, this);
        //Crea adaptador grafico de heroes seleccionados para el equipo oponente
        selectedAdapter = new SelectedHeroAdapter(getContext(), Side.OPPONENT,
                true, this);
        //Declara funciones del cajon de heroes seleccionados
        ItemTouchHelper.Callback opponentCallback = new ItemTouchHelper.Callback() {
            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            // Drag is limited to LEFT and RIGHT, so items are reordered along one axis only.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder
                    viewHolder) {
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.START | ItemTouchHelper.END);
            }

            // Returning true reports the move as applied once selectedAdapter has reordered the
            // item.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder
                    source, RecyclerView.ViewHolder target) {
                selectedAdapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                ;
            }

            // Undoes the 1.3x scale from onSelectedChanged, so every drag grows the item to 1.3
            // and shrinks it back to 1.0 when it ends.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.3f, 1.0f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.3f, 1.0f);
                scaleX.setInterpolator(new OvershootInterpolator());
                scaleY.setInterpolator(new OvershootInterpolator());
                animatorSet.playTogether(scaleX, scaleY);
                animatorSet.start();
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // viewHolder is null when the selection ends, and only drags are scaled up, so the
                // check guards the itemView access.
                if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.0f, 1.3f);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.0f, 1.3f);
                    scaleX.setInterpolator(new OvershootInterpolator());
                    scaleY.setInterpolator(new OvershootInterpolator());
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.start();
                }

            }
        };

        // onMove calls selectedAdapter, which is created above, so the adapters must exist before
        // this helper is attached. The helper of an earlier resume is detached first, so one
        // helper handles each drag.
        if (opponentTouch != null) {
            opponentTouch.attachToRecyclerView(null);
        }
        opponentTouch = new ItemTouchHelper(opponentCallback);
        opponentTouch.attachToRecyclerView(mSelectedHeroesRecyclerView);
    }

    /**
     * Takes the adapters and animators set earlier in onResume(); a null animator from an unknown
     * style is passed on as is.
     */
    private void setupRecyclerViews() {
        //Aplica el adaptador a cada recyclerview de heroes disponibles
        mAvailableOffenseHeroesRecyclerView.setAdapter(offenseAdapter);
        mAvailableOffenseHeroesRecyclerView.setLayoutManager(
                new HeroesLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, presenter.getSlotCount(), 0.5f, 0.1f));
        mAvailableOffenseHeroesRecyclerView.setItemAnimator(offenseAnimator);
        mAvailableOffenseHeroesRecyclerView.clearOnScrollListeners();
        mAvailableTankHeroesRecyclerView.setAdapter(tankAdapter);
        mAvailableTankHeroesRecyclerView.setLayoutManager(
                new HeroesLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, presenter.getSlotCount(), 0.5f, 0.1f));
        mAvailableTankHeroesRecyclerView.setItemAnimator(tankAnimator);
        mAvailableTankHeroesRecyclerView.clearOnScrollListeners();
        mAvailableSupportHeroesRecyclerView.setAdapter(supportAdapter);
        mAvailableSupportHeroesRecyclerView.setLayoutManager(
                new HeroesLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, presenter.getSlotCount(), 0.5f, 0.1f));
        mAvailableSupportHeroesRecyclerView.setItemAnimator(supportAnimator);
        mAvailableSupportHeroesRecyclerView.clearOnScrollListeners();
        //Aplica el adaptador al recyclerview de heroes seleccionados
        mSelectedHeroesRecyclerView.setAdapter(selectedAdapter);
        // The selected list uses a fixed 6 where the role lists use presenter.getSlotCount(), and
        // 0.0f where they use 0.1f; changing one setting does not change the other.
        mSelectedHeroesRecyclerView.setLayoutManager(
                new HeroesLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, 6, 0.5f, 0.0f));
        mSelectedHeroesRecyclerView.setItemAnimator(selectedAnimator);
        mSelectedHeroesRecyclerView.clearOnScrollListeners();

        //Ajusta el desplazamiento de cada lista de heroes disponibles
        CenterSnapHelper snapHelperOffense = new CenterSnapHelper(1);
        // A snap helper cannot attach to a RecyclerView that already has a fling listener, so any
        // existing one is cleared first. This also keeps a repeat run of setup on the same view
        // from failing.
        mAvailableOffenseHeroesRecyclerView.setOnFlingListener(null);
        snapHelperOffense.attachToRecyclerView(mAvailableOffenseHeroesRecyclerView);
        CenterSnapHelper snapHelperTank = new CenterSnapHelper(1);
        mAvailableTankHeroesRecyclerView.setOnFlingListener(null);
        snapHelperTank.attachToRecyclerView(mAvailableTankHeroesRecyclerView);
        CenterSnapHelper snapHelperSupport = new CenterSnapHelper(1);
        mAvailableSupportHeroesRecyclerView.setOnFlingListener(null);
        snapHelperSupport.attachToRecyclerView(mAvailableSupportHeroesRecyclerView);
    }
}
