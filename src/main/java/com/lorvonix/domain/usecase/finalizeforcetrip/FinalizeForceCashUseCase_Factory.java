/*
 * Builds a new FinalizeForceCashUseCase on each get() call from a TripApi, then sets its inherited
 * analytics field from the EventTracker provider.
 */
package com.lorvonix.domain.usecase.finalizeforcetrip;

import app.analytics.EventTracker;
import api.TripApi;
import javax.inject.Provider;
import app.injection.ScopedProvider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

public final class FinalizeForceCashUseCase_Factory implements ScopedProvider {
  private Provider<TripApi> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance =
        new FinalizeForceCashUseCase(repositoryProvider.get());
    // This field is filled in only after the constructor has returned.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
