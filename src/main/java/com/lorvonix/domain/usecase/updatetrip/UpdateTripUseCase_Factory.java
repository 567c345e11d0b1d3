/*
 * Creates an UpdateTripUseCase on each get() from a TripRepository provider and assigns the
 * EventTracker to its analytics field after construction.
 */
package com.lorvonix.domain.usecase.updatetrip;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.trip2.TripRepository;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;

public final class UpdateTripUseCase_Factory implements Factory {
    private Provider<EventTracker> analyticsProvider;

    private Provider<TripRepository> repositoryProvider;

    @Override
    public final Object get() {
        TripRepository repository = repositoryProvider.get();
        BaseApiUseCase useCase = new UpdateTripUseCase(repository);
        // Setting this field is the only way this factory gives the use case a tracker.
        useCase.analytics = analyticsProvider.get();
        return useCase;
    }
}
