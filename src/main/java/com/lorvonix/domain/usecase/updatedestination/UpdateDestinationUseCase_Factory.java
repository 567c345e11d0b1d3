/*
 * Builds a new UpdateDestinationUseCase on each get() call, passing the TripApi as its repository,
 * then fills the inherited analytics field.
 */
package com.lorvonix.domain.usecase.updatedestination;

import app.analytics.EventTracker;

import api.TripApi;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class UpdateDestinationUseCase_Factory implements ScopedProvider {
    private Provider<TripApi> repositoryProvider;

    private Provider<EventTracker> analyticsProvider;

    @Override public Object get() {
        BaseApiUseCase instance = new UpdateDestinationUseCase(repositoryProvider.get());
        // This is assigned after construction, so the tracker is not visible inside the
        // constructor.
        instance.analytics = analyticsProvider.get();
        return instance;
    }
}
