/*
 * Builds a NextTripPreferenceUseCase from the trip API and the trip manager, then sets the
 * analytics field reached through the BaseApiUseCase type before handing the object back.
 */
package com.lorvonix.domain.usecase.nexttrippreference;

import app.trip.TripManager;

import javax.inject.Provider;

import app.analytics.EventTracker;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

import api.TripApi;

public final class NextTripPreferenceUseCase_Factory implements ScopedProvider {
  private Provider<TripApi> repositoryProvider;

  private Provider<TripManager> tripManagerProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public Object get() {
    BaseApiUseCase instance = new NextTripPreferenceUseCase(repositoryProvider.get(), tripManagerProvider.get());
    // Done after construction, so the constructor cannot use analytics; the assignment must stay
    // before the return.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
