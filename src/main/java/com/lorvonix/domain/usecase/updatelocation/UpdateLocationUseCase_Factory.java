/*
 * Builds a new UpdateLocationUseCase on each get() call, passing a TripRepository held under the
 * name pollingRepositoryProvider. It then sets the inherited analytics field.
 */
package com.lorvonix.domain.usecase.updatelocation;

import app.analytics.EventTracker;

import app.trip2.TripRepository;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class UpdateLocationUseCase_Factory implements ScopedProvider {
    private Provider<TripRepository> pollingRepositoryProvider;

    private Provider<EventTracker> analyticsProvider;

    @Override public Object get() {
        BaseApiUseCase instance = new UpdateLocationUseCase(pollingRepositoryProvider.get());
        // This is assigned after construction, so the tracker is not visible to the constructor.
        instance.analytics = analyticsProvider.get();
        return instance;
    }
}
