/*
 * Creates a ReverseGeocodingUseCase around a RemoteApi, then sets its inherited analytics field
 * from the EventTracker provider and returns it as an Object.
 */
package com.lorvonix.domain.usecase.reversegeocoding;

import javax.inject.Provider;

import app.analytics.EventTracker;

import app.remote2.RemoteApi;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class ReverseGeocodingUseCase_Factory implements ScopedProvider {
  private Provider<RemoteApi> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new ReverseGeocodingUseCase(repositoryProvider.get());

    // Analytics is only in place once the constructor has returned, so constructor code cannot see
    // it.
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
