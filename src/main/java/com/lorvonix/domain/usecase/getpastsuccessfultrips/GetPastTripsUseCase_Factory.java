/*
 * Builds a new GetPastTripsUseCase on each get() call from a TripApi and the result mapper, then
 * sets its analytics tracker.
 */
package com.lorvonix.domain.usecase.getpastsuccessfultrips;

import api.TripApi;
import app.analytics.EventTracker;
import javax.inject.Provider;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import app.injection.ScopedProvider;

public final class GetPastTripsUseCase_Factory implements ScopedProvider {
  /**
   * Supplies a TripApi, which the use case takes as its first constructor argument.
   */
  private Provider<TripApi> repositoryProvider;

  private Provider<GetPastTripsResultMapper> getPastTripsResultMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance =
        new GetPastTripsUseCase(repositoryProvider.get(), getPastTripsResultMapperProvider.get());
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
