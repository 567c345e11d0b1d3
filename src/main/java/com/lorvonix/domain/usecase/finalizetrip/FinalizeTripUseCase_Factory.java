/*
 * Builds a new FinalizeTripUseCase on each get() call, passing the trip API to its constructor and
 * then setting its analytics tracker.
 */
package com.lorvonix.domain.usecase.finalizetrip;

import javax.inject.Provider;

import app.analytics.EventTracker;
import api.TripApi;
import app.injection.ScopedProvider;

public final class FinalizeTripUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<TripApi> repositoryProvider;

  @Override
  public final Object get() {
    FinalizeTripUseCase instance = new FinalizeTripUseCase(this.repositoryProvider.get());

    // The tracker is set as a field only after the constructor has returned.
    instance.analytics = analyticsProvider.get();


    return instance;
  }
}
