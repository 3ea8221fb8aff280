/*
 * Reads the stored teammates from the repository, pads the list with DummyHero placeholders until
 * it holds five, and hands it to the hero sink in one setHeroes call.
 */
package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.HeroSlotContract.HeroSink;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.DummyHero;
import com.elnodor.overpick.entities.Hero;

import java.util.List;

public class EnsureFiveHeroes {
    private final RepositoryContract repository;
    private final HeroSink sink;

    public EnsureFiveHeroes(RepositoryContract repository, HeroSink sink) {
        this.repository = repository;
        this.sink = sink;
    }

    public void execute() {
        final List<Hero> items = repository.getStoredTeammates();
        // A list of 2 gets 3 dummies. A list already at 5 or more passes through unchanged and is
        // never trimmed. The adds change the list object the repository returned.
        while (items.size() < 5) {
            items.add(new DummyHero());
        }
        sink.setHeroes(items);
    }
}
