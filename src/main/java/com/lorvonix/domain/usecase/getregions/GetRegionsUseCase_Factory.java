/*
 * Creates a GetRegionsUseCase on each get() call, passing the RemoteApi to its constructor and
 * then storing the EventTracker from the second provider in the inherited analytics field.
 */
package com.lorvonix.domain.usecase.getregions;

import app.analytics.EventTracker;
import app.remote2.RemoteApi;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class GetRegionsUseCase_Factory implements ScopedProvider {
  private Provider<RemoteApi> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetRegionsUseCase(repositoryProvider.get());
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
