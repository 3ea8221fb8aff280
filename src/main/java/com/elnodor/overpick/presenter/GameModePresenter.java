/*
 * Keeps the game modes of one map type for a list screen. The constructor starts a load task with
 * an empty filter. reload then takes the modes for the map type from the shared draft state, sorts
 * them by localized name, diffs them against the shown list and hands the diff to the view. Clicks
 * are resolved through the repository's selection state. findByName matches a word against the
 * space-separated pieces of each mode's phonetic text.
 */
package com.elnodor.overpick.presenter;

import androidx.recyclerview.widget.DiffUtil;

import com.elnodor.overpick.contract.GameModeContract;
import com.elnodor.overpick.contract.HeroSelectContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.draft.DraftState;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.enums.MapType;
import com.elnodor.overpick.tasks.LoadGameModesTask;
import com.elnodor.overpick.ui.support.GameModeListDiffCallback;
import com.elnodor.overpick.ui.support.LocalizationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GameModePresenter extends BasePresenter implements HeroSelectContract.Presenter {
    private final HeroSelectContract.View view;
    private final MapType mapType;
    private List<GameMode> modes = new ArrayList<>();

    public GameModePresenter(RepositoryContract repository, MapType mapType, HeroSelectContract.View view) {
        super(repository);
        this.view = view;
        this.mapType = mapType;
        loadModes("");
    }

    @Override
    public int getCount() {
        return modes.size();
    }

    @Override
    public GameMode getItem(int position) {
        return modes.get(position);
    }

    @Override
    public GameMode findByName(String name) {
        // The break leaves only the inner loop, so the scan goes on through later modes and the
        // last match in list order wins. For example, if two modes both have the piece x, the
        // later one is returned. The match is an exact equals, and null means no piece equalled
        // the name.
        GameMode match = null;
        for (GameMode mode : modes)
            for (String piece : mode.getPhonetic().split(" "))
                if (piece.equals(name)) {
                    match = mode;
                    break;
                }
        return match;
    }

    @Override
    public void onItemClicked(GameModeContract.ClickListener listener, GameMode mode) {
        // Selection is read from the repository, not from the mode object, so the listener hears a
        // deselect for a mode already selected there and a select otherwise.
        if (repository.isGameModeSelected(mode)) listener.onModeDeselected(mode);
        else listener.onModeSelected(mode);
    }

    @Override
    public int getItemViewType(int position) {
        // Enabled modes use view type 2 and all others 1.
        return getItem(position).isEnabled() ? 2 : 1;
    }

    @Override
    public void reload() {
        List<GameMode> items = DraftState.getInstance().getModesByType(mapType);
        // The raw Comparator casts both arguments to GameMode and orders them by the localized
        // name resolved with the view's context; Collections.sort reorders the returned list in
        // place.
        Collections.sort(items, new Comparator() {
            public int compareModes(GameMode o1, GameMode o2) {
                return LocalizationUtils.getLocalizedString(o1.getName(), view.getContext())
                        .compareTo(LocalizationUtils.getLocalizedString(o2.getName(), view.getContext()));
            }

            @Override
            public int compare(Object o1, Object o2) {
                return this.compareModes((GameMode) o1, (GameMode) o2);
            }
        });
        // The diff is taken before modes is replaced, because it needs the old list. The view gets
        // the diff only after the field holds the new list, so adapter reads during dispatch see
        // the new items. Passing true lets DiffUtil report the moves that the re-sort can cause.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new GameModeListDiffCallback(items, modes), true);
        modes = items;
        view.applyDiff(result);
    }


    public void loadModes(String substring) {
        // Each call starts a new task; the constructor passes an empty substring.
        new LoadGameModesTask(repository, this, substring).start();
    }
}
