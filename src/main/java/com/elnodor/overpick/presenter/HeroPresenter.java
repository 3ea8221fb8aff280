/*
 * Keeps the heroes for one role and one side, for a selectable list. The constructor starts a load
 * task with an empty filter. reload fetches the heroes for that role and side from the shared
 * draft state, sorts them by localized name, diffs them against the shown list and passes the diff
 * to the view. View types encode side and state together, and clicks are decided by each hero's
 * featured flag.
 */
package com.elnodor.overpick.presenter;

import androidx.recyclerview.widget.DiffUtil;

import com.elnodor.overpick.contract.HeroContract;
import com.elnodor.overpick.contract.HeroListContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.draft.DraftState;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.enums.Role;
import com.elnodor.overpick.enums.Side;
import com.elnodor.overpick.tasks.LoadHeroesTask;
import com.elnodor.overpick.ui.support.HeroDiffCallback;
import com.elnodor.overpick.ui.support.LocalizationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HeroPresenter extends BasePresenter implements HeroListContract.Presenter {
    private final HeroListContract.View view;
    private final Side side;
    private final Role role;
    private List<Hero> heroes = new ArrayList<>();

    public HeroPresenter(RepositoryContract repository, Side side, Role role, HeroListContract.View view) {
        super(repository);
        this.view = view;
        this.side = side;
        this.role = role;
        loadHeroes("");
    }

    @Override
    public int getCount() {
        return heroes.size();
    }

    @Override
    public Hero getItem(int position) {
        return heroes.get(position);
    }

    @Override
    public Hero findByName(String name) {
        // Only the inner loop breaks, so later heroes are still checked, and the last hero in list
        // order with a piece exactly equal to name is returned. The result is null when none
        // match.
        Hero match = null;
        for (Hero hero : heroes)
            for (String piece : hero.getPhonetic().split(" "))
                if (piece.equals(name)) {
                    match = hero;
                    break;
                }
        return match;
    }

    @Override
    public void onItemClicked(HeroContract.HeroSelectionView listener, Hero hero) {
        // The hero's own featured flag decides the call: a featured hero produces a deselect and
        // any other hero a select.
        if (hero.isFeatured()) listener.onHeroDeselected(hero);
        else listener.onHeroSelected(hero);
    }

    @Override
    public int getItemViewType(int position) {
        // Teammate view types are 2 for featured, 1 for active and 5 for neither. Opponent types
        // are 4 for featured, 3 for active and 6 for neither. A featured hero counts even when
        // inactive, so an inactive featured opponent gives 4.
        switch (side) {
            case TEAMMATE:
                Hero teammate = heroes.get(position);
                boolean teammateSelected = teammate.isFeatured();
                if (teammate.isActive() || teammateSelected) return teammateSelected ? 2 : 1;
                else return 5;
            case OPPONENT:
                Hero opponent = heroes.get(position);
                boolean opponentSelected = opponent.isFeatured();
                if (opponent.isActive() || opponentSelected) return opponentSelected ? 4 : 3;
                else return 6;
        }
        // Reached for any side value other than the two handled, and marks no known type.
        return -1;
    }

    @Override
    public void reload() {
        List<Hero> items = DraftState.getInstance().getHeroes(role, side);
        // Sorted in place by localized name resolved with the view's context; the raw Comparator
        // casts each argument to Hero.
        Collections.sort(items, new Comparator() {
            public int compareHeroes(Hero o1, Hero o2) {
                return LocalizationUtils.getLocalizedString(o1.getName(), view.getContext())
                        .compareTo(LocalizationUtils.getLocalizedString(o2.getName(), view.getContext()));
            }

            @Override
            public int compare(Object o1, Object o2) {
                return this.compareHeroes((Hero) o1, (Hero) o2);
            }
        });
        // The diff must be computed while heroes still holds the old list. The view applies it
        // after the swap, so the adapter reads the new items. Passing true asks DiffUtil to detect
        // the moves caused by the re-sort.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new HeroDiffCallback(items, heroes), true);
        heroes = items;
        view.applyDiff(result);
    }

    public void loadHeroes(String substring) {
        new LoadHeroesTask(repository, this, substring).start();
    }
}
