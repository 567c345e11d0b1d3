/*
 * Builds a GetOfferPreferencesUseCase from the trip API and an OfferPreferencesMapper, then
 * assigns analytics on the BaseApiUseCase-typed instance before returning it.
 */
package com.lorvonix.domain.usecase.offerpreferences;

import javax.inject.Provider;

import app.analytics.EventTracker;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

import api.TripApi;

public final class GetOfferPreferencesUseCase_Factory implements ScopedProvider {
  private Provider<TripApi> repositoryProvider;

  private Provider<OfferPreferencesMapper> offerPreferencesMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public Object get() {
    BaseApiUseCase instance = new GetOfferPreferencesUseCase(repositoryProvider.get(), offerPreferencesMapperProvider.get());
    // Set after the constructor returns, so the constructor sees analytics unset; the object is
    // returned only once the field is filled.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
