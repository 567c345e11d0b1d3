/*
 * Builds a VerifyTripUseCase from the trip API, the location provider and the result mapper,
 * requested in that order on every get call, then assigns the analytics tracker and returns the
 * instance.
 */
package com.lorvonix.domain.usecase.verifytrip;

import api.TripApi;
import app.analytics.EventTracker;
import app.injection.ScopedProvider;
import app.location2.LocationProvider;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

public final class VerifyTripUseCase_Factory implements ScopedProvider {
  private Provider<TripApi> repositoryProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<VerifyTripResultMapper> verifyTripResultMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase result =
        new VerifyTripUseCase(
            repositoryProvider.get(),
            locationProvider.get(),
            verifyTripResultMapperProvider.get());
    // The tracker is not a constructor argument, so it goes into the base-class field here.
    result.analytics = analyticsProvider.get();
    return result;
  }
}
