/*
 * Keeps the repository reference that every subclass reads through the inherited field.
 */
package com.elnodor.overpick.presenter;

import com.elnodor.overpick.contract.RepositoryContract;

abstract class BasePresenter {
    final RepositoryContract repository;

    BasePresenter(RepositoryContract repository) {
        this.repository = repository;
    }
}
