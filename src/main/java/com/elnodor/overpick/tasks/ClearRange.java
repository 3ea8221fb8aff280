/*
 * Keeps two slot indices fixed at construction and forwards them to the repository's teammate-slot
 * swap whenever execute runs.
 */
package com.elnodor.overpick.tasks;

import com.elnodor.overpick.contract.RepositoryContract;

public class ClearRange {
    private final RepositoryContract repository;
    private final int start;
    private final int end;

    public ClearRange(RepositoryContract repository, int start, int end) {
        this.repository = repository;
        this.start = start;
        this.end = end;
    }

    public void execute() {
        // Each call forwards the same start and end pair again.
        repository.swapTeammateSlots(start, end);
    }
}
