/*
 * Builds a CancelSmartRouteUseCase from a TripApi and a CancelSmartRouteResultMapper, completing
 * the chain of response mapper, result mapper and use case, then sets its analytics field.
 */
package com.lorvonix.domain.usecase.cancelsmartroute;

import api.TripApi;

import app.analytics.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelSmartRouteUseCase_Factory implements Factory {
  private Provider<TripApi> repositoryProvider;

  private Provider<CancelSmartRouteResultMapper> cancelSmartRouteResultMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    CancelSmartRouteUseCase instance = new CancelSmartRouteUseCase(repositoryProvider.get(), cancelSmartRouteResultMapperProvider.get());
    // This is assigned only after the constructor returns, so analytics is unset inside it.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
