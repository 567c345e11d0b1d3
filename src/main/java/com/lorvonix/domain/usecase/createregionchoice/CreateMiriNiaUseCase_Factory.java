/*
 * Builds a new CreateMiriNiaUseCase on each get() call from a TripApi and a MiriNiaMapper from the
 * offerpreferences package, then sets the inherited analytics field before returning it.
 */
package com.lorvonix.domain.usecase.createregionchoice;

import app.analytics.EventTracker;
import api.TripApi;
import javax.inject.Provider;
import app.injection.ScopedProvider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import com.lorvonix.domain.usecase.offerpreferences.MiriNiaMapper;

public final class CreateMiriNiaUseCase_Factory implements ScopedProvider {
  private Provider<TripApi> repositoryProvider;

  private Provider<MiriNiaMapper> miriNiaMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance =
        new CreateMiriNiaUseCase(repositoryProvider.get(), miriNiaMapperProvider.get());
    // Assigned only after construction, so the constructor cannot use this tracker.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
