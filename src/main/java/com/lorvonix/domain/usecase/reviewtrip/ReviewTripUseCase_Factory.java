/*
 * Builds a ReviewTripUseCase from a TripApi, then fills its BaseApiUseCase analytics field from
 * the EventTracker provider before returning it.
 */
package com.lorvonix.domain.usecase.reviewtrip;

import javax.inject.Provider;

import app.analytics.EventTracker;

import api.TripApi;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class ReviewTripUseCase_Factory implements ScopedProvider {
  private Provider<TripApi> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new ReviewTripUseCase(repositoryProvider.get());

    // This runs after construction, so constructor code runs without the tracker.
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
