/*
 * Creates a GetAllRegionsUseCase from a TripApi and a GetAllRegionsMapper. It then sets the
 * analytics field, declared on BaseApiUseCase, from the EventTracker provider before returning the
 * instance.
 */
package com.lorvonix.domain.usecase.mirinia;

import javax.inject.Provider;

import app.analytics.EventTracker;

import api.TripApi;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class GetAllRegionsUseCase_Factory implements ScopedProvider {
  private Provider<TripApi> tripRepositoryProvider;

  private Provider<GetAllRegionsMapper> mapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetAllRegionsUseCase(tripRepositoryProvider.get(), mapperProvider.get());

    // Analytics is assigned after the constructor returns, so code run inside the constructor
    // cannot see this tracker.
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
