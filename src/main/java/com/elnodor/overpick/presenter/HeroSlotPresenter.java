/*
 * Manages a fixed row of hero slots for one side, where an empty slot holds a DummyHero
 * placeholder. The constructor loads the slots with a task chosen by side. setHeroes replaces the
 * list, setHero fills the first empty slot and clearHero puts a placeholder back, so slots keep
 * their positions. Drag moves reorder the list by neighbour swaps and start a repository task for
 * each swapped pair before notifying the view.
 */
package com.elnodor.overpick.presenter;

import com.elnodor.overpick.contract.HeroSlotContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.CurrentPlayerHero;
import com.elnodor.overpick.entities.DummyHero;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.enums.Side;
import com.elnodor.overpick.tasks.ApplyRange;
import com.elnodor.overpick.tasks.ClearRange;
import com.elnodor.overpick.tasks.EnsureFiveHeroes;
import com.elnodor.overpick.tasks.EnsureSixHeroes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeroSlotPresenter extends BasePresenter implements HeroSlotContract.HeroSink {
    private final HeroSlotContract.View view;
    private final Side side;
    private List<Hero> heroes = new ArrayList<>();

    public HeroSlotPresenter(RepositoryContract repository, Side side, HeroSlotContract.View view) {
        super(repository);
        this.side = side;
        this.view = view;
        loadSlots();
    }

    /**
     * Returns the index of the first placeholder, or -1 when every slot is filled. For example,
     * [hero, placeholder, placeholder] gives 1.
     */
    private int findFirstEmptySlot() {
        int i = 0;
        while (i < heroes.size()) {
            if (heroes.get(i) instanceof DummyHero) {
                return i;
            } else {
                i++;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return heroes.size();
    }

    @Override
    public Hero getItem(int position) {
        // Returns null for an out-of-range position or a null entry instead of throwing.
        try {
            Hero hero = heroes.get(position);
            if (hero != null) {
                return hero;
            }
        } catch (IndexOutOfBoundsException ignored) {
        } catch (NullPointerException ignored) {
        }
        return null;
    }

    @Override
    public void moveItem(int from, int to) {
        // Moves by repeated neighbour swaps, each paired with a task on the same two indices:
        // ClearRange for teammates, ApplyRange for opponents. For example, moving from 1 to 3 on
        // [A, B, C, D] swaps (1,2) then (2,3), which gives [A, C, D, B] and starts two tasks.
        // Moving upward walks the indices down in the same way.
        switch (side) {
            case TEAMMATE:
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(heroes, i, i + 1);
                        new ClearRange(repository, i, i + 1).execute();
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(heroes, i, i - 1);
                        new ClearRange(repository, i, i - 1).execute();
                    }
                }
                break;
            case OPPONENT:
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(heroes, i, i + 1);
                        new ApplyRange(repository, i, i + 1).execute();
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(heroes, i, i - 1);
                        new ApplyRange(repository, i, i - 1).execute();
                    }
                }
                break;
            default:
                // Any other side leaves the list untouched and tells the view nothing.
                return;
        }
        // One move notification covers the whole shift, however many swaps were made.
        view.onItemMoved(from, to);
    }

    @Override
    public void setHero(Hero hero) {
        // Needs an empty slot to exist; with none, index is -1 and set throws.
        final int index = findFirstEmptySlot();
        heroes.set(index, hero);
        view.onItemInserted(index);
    }

    @Override
    public void setHeroes(List<Hero> items) {
        heroes = items;
        view.refresh();
    }

    @Override
    public int getItemViewType(int position) {
        // For teammates, a placeholder gives 1, a CurrentPlayerHero gives 5 and any other hero
        // gives 2. For opponents, a placeholder gives 3 and any other gives 4. A null from getItem
        // falls to 2 or 4, since instanceof is false for null.
        Hero hero = getItem(position);
        switch (side) {
            case TEAMMATE:
                return hero instanceof DummyHero ? 1 : hero instanceof CurrentPlayerHero ? 5 : 2;
            case OPPONENT:
                return hero instanceof DummyHero ? 3 : 4;
            default:
                return 999;
        }
    }

    public void loadSlots() {
        // Teammates and opponents use different tasks, each handed this presenter; any other side
        // starts nothing.
        switch (side) {
            case TEAMMATE:
                new EnsureFiveHeroes(repository, this).execute();
                break;
            case OPPONENT:
                new EnsureSixHeroes(repository, this).execute();
                break;
        }
    }

    @Override
    public void clearHero(Hero hero) {
        // indexOf uses equals and takes the first match; a hero not in the list gives -1, and set
        // throws. Putting in a placeholder instead of removing keeps the slot count and the other
        // heroes' positions.
        int index = heroes.indexOf(hero);
        heroes.set(index, new DummyHero());
        view.onItemRemoved(index);
    }

    @Override
    public void clearHeroes(List<Hero> heroes) {
        ArrayList<Integer> indicesToUpdate = new ArrayList<>();
        // The loop reads the parameter, which shadows the field. Each clearHero call updates the
        // field and sends its own removal notice to the view.
        for (Hero hero : heroes) {
            clearHero(hero);
        }
        view.removeItems(indicesToUpdate);
    }
}
