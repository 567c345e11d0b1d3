/*
 * Creates a RejectTripUseCase from a TripApi, then sets its BaseApiUseCase analytics field from
 * the EventTracker provider before returning it.
 */
package com.lorvonix.domain.usecase.rejecttrip;

import javax.inject.Provider;

import app.analytics.EventTracker;

import api.TripApi;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class RejectTripUseCase_Factory implements ScopedProvider {
  private Provider<TripApi> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new RejectTripUseCase(repositoryProvider.get());

    // The tracker is set only after the constructor finishes, so the constructor cannot rely on
    // it.
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
