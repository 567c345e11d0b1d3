/*
 * Builds an UnavailableUseCase on each get() call from five providers, passed to the constructor
 * in field order, then sets its analytics field from a sixth provider before returning the object.
 */
package com.lorvonix.domain.usecase.unavailable;

import api.TripApi;
import app.analytics.EventTracker;
import app.driver.DriverIdStore;
import app.injection.ScopedProvider;
import app.location2.LocationProvider;
import app.trip.TripManager;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import javax.inject.Provider;
import broadcast.BroadcastManager;

public final class UnavailableUseCase_Factory implements ScopedProvider {
  private Provider<TripManager> tripManagerProvider;

  private Provider<TripApi> repositoryProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<BroadcastManager> broadcastsProvider;

  /**
   * It is named tripIDProvider but supplies the DriverIdStore given as the constructor's fifth
   * argument.
   */
  private Provider<DriverIdStore> tripIDProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new UnavailableUseCase(tripManagerProvider.get(), repositoryProvider.get(), locationProvider.get(), broadcastsProvider.get(), tripIDProvider.get());
      // This is assigned only after the constructor has received all five values.
      instance.analytics = analyticsProvider.get();
    return instance;
  }
}
