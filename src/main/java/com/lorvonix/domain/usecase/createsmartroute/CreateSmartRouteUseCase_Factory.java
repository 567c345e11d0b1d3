/*
 * Builds a new CreateSmartRouteUseCase on each get() call from a TripApi and a
 * CreateSmartRouteResultMapper, then assigns its inherited analytics field from the EventTracker
 * provider.
 */
package com.lorvonix.domain.usecase.createsmartroute;

import app.analytics.EventTracker;
import api.TripApi;
import javax.inject.Provider;
import app.injection.ScopedProvider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

public final class CreateSmartRouteUseCase_Factory implements ScopedProvider {
  private Provider<TripApi> repositoryProvider;

  private Provider<CreateSmartRouteResultMapper> createSmartRouteResultMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance =
        new CreateSmartRouteUseCase(
            repositoryProvider.get(), createSmartRouteResultMapperProvider.get());
    // Assigned after the constructor returns, so the constructor cannot use the tracker.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
