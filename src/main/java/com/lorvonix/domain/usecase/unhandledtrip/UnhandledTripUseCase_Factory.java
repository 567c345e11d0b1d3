/*
 * Builds a new UnhandledTripUseCase on each get() call. Five providers supply the constructor
 * arguments, and the EventTracker provider then fills the analytics field that comes from
 * BaseApiUseCase.
 */
package com.lorvonix.domain.usecase.unhandledtrip;

import app.driver.JwtDriverId;

import app.analytics.EventTracker;

import app.preferences.LocalStorage;

import api.TripApi;

import app.trip.TripManager;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class UnhandledTripUseCase_Factory implements ScopedProvider {
    private Provider<JwtDriverId> driverIdProvider;

    private Provider<TripManager> tripManagerProvider;

    private Provider<TripApi> repositoryProvider;

    private Provider<LocalStorage> localStorageProvider;

    private Provider<UnhandledTripResultMapper> resultMapperProvider;

    private Provider<EventTracker> analyticsProvider;

    @Override public Object get() {
        // The argument order must match the UnhandledTripUseCase constructor, and the TripApi
        // provider is passed in the repository position.
        BaseApiUseCase instance = new UnhandledTripUseCase(driverIdProvider.get(), tripManagerProvider.get(), repositoryProvider.get(), localStorageProvider.get(), resultMapperProvider.get());
        // This is assigned only after the constructor returns, so the tracker from this provider
        // is not visible inside the constructor.
        instance.analytics = analyticsProvider.get();
        return instance;
    }
}
