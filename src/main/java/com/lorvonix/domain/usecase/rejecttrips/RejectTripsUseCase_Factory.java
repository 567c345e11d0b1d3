/*
 * Builds a RejectTripsUseCase from a TripApi, then assigns the analytics field inherited from
 * BaseApiUseCase using the EventTracker provider and returns the instance.
 */
package com.lorvonix.domain.usecase.rejecttrips;

import javax.inject.Provider;

import app.analytics.EventTracker;

import api.TripApi;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class RejectTripsUseCase_Factory implements ScopedProvider {
  private Provider<TripApi> tripRepositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new RejectTripsUseCase(tripRepositoryProvider.get());

    // Assigned after construction, so any constructor logic runs before analytics is set.
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
