/*
 * Builds a new FinalizePosTripUseCase on each get() call from a TripApi and a LocalStorage, then
 * assigns the analytics field it inherits from BaseApiUseCase before returning it.
 */
package com.lorvonix.domain.usecase.finalizeforcetrip;

import app.analytics.EventTracker;
import api.TripApi;
import javax.inject.Provider;
import app.injection.ScopedProvider;
import app.preferences.LocalStorage;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

public final class FinalizePosTripUseCase_Factory implements ScopedProvider {
  private Provider<TripApi> repositoryProvider;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance =
        new FinalizePosTripUseCase(repositoryProvider.get(), localStorageProvider.get());
    // Set after construction, so the constructor cannot rely on the tracker.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
