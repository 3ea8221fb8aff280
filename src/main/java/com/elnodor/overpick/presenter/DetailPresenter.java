/*
 * Adds nothing to the base class; subclasses reach the shared repository through this constructor.
 */
package com.elnodor.overpick.presenter;

import com.elnodor.overpick.contract.RepositoryContract;

class DetailPresenter extends BasePresenter {
    DetailPresenter(RepositoryContract repository) {
        super(repository);
    }
}
