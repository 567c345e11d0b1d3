/*
 * Creates a new VerifyActivatedUseCase from a TripEventsProvider on each get() call and, unlike
 * the other factories here, sets no analytics field on it.
 */
package com.lorvonix.domain.usecase.verifyactivated;

import javax.inject.Provider;

import app.trip5.TripEventsProvider;
import dagger.internal.Factory;

public final class VerifyActivatedUseCase_Factory implements Factory {
    private Provider<TripEventsProvider> tripEventsProvider;

    @Override
    public final Object get() {
        TripEventsProvider tripEvents = tripEventsProvider.get();
        return new VerifyActivatedUseCase(tripEvents);
    }
}
