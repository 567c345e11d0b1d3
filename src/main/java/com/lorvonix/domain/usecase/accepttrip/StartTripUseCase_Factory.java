/*
 * Builds a StartTripUseCase from a TripConnectionState, a TripApi and a StartTripResultMapper,
 * then fills in its EventTracker before returning it.
 */
package com.lorvonix.domain.usecase.accepttrip;

import api.TripApi;

import app.analytics.EventTracker;

import dagger.internal.Factory;

import app.trip.TripConnectionState;

import javax.inject.Provider;

public final class StartTripUseCase_Factory implements Factory {
  private Provider<TripApi> repositoryProvider;

  private Provider<StartTripResultMapper> startTripResultMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  private Provider<TripConnectionState> tripStatusProvider;

  @Override
  public final Object get() {
    // Providers are read left to right in the constructor's parameter order, which differs from
    // the order the fields are declared.
    StartTripUseCase instance = new StartTripUseCase(tripStatusProvider.get(), repositoryProvider.get(), startTripResultMapperProvider.get());
    // This is set only after the constructor returns, so code inside the constructor still sees
    // analytics unset.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
