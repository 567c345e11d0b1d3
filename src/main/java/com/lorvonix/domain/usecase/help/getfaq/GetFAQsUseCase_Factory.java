/*
 * Creates a GetFAQsUseCase backed by a RemoteApi, then assigns its analytics field from an
 * EventTracker provider before returning it.
 */
package com.lorvonix.domain.usecase.help.getfaq;

import app.analytics.EventTracker;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

import javax.inject.Provider;

import app.remote2.RemoteApi;

public final class GetFAQsUseCase_Factory implements ScopedProvider {
  private Provider<RemoteApi> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetFAQsUseCase(repositoryProvider.get());
    // This is set after construction, so the constructor cannot see analytics from here.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
