/*
 * Produces a CancelTripUseCase per get() call, passing the trip API as its repository and then
 * setting the event tracker.
 */
package com.lorvonix.domain.usecase.canceltrip;

import app.analytics.EventTracker;
import api.TripApi;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CancelTripUseCase_Factory implements Factory {
  private Provider<TripApi> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new CancelTripUseCase(repositoryProvider.get());
    // Tracker assignment follows construction, so the constructor runs without it.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
