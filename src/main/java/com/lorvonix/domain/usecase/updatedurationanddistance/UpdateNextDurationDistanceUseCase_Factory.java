/*
 * Builds a new UpdateNextDurationDistanceUseCase on each get() call. It takes the same two
 * dependencies, in the same order, as the UpdateDurationDistanceUseCase factory: trip events, then
 * the mapper.
 */
package com.lorvonix.domain.usecase.updatedurationanddistance;

import app.trip5.TripEventsProvider;

import app.injection.ScopedProvider;

import javax.inject.Provider;

public final class UpdateNextDurationDistanceUseCase_Factory implements ScopedProvider {
    private Provider<TripEventsProvider> tripEventsProvider;

    private Provider<UpdateDurationDistanceMapper> updateDurationDistanceMapperProvider;

    @Override public Object get() {
        return new UpdateNextDurationDistanceUseCase(tripEventsProvider.get(), updateDurationDistanceMapperProvider.get());
    }
}
