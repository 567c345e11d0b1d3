/*
 * Builds a StopMiriNiaUseCase per get() call from a TripApi and a MiriNiaMapper, then sets its
 * analytics field from a third provider once construction is done.
 */
package com.lorvonix.domain.usecase.stopregionchoice;

import api.TripApi;
import app.analytics.EventTracker;
import app.injection.ScopedProvider;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import com.lorvonix.domain.usecase.offerpreferences.MiriNiaMapper;
import javax.inject.Provider;

/**
 * MiriNiaMapper comes from the offerpreferences package, not from this use case's own
 * package.
 */
public final class StopMiriNiaUseCase_Factory implements ScopedProvider {
  private Provider<TripApi> repositoryProvider;

  private Provider<MiriNiaMapper> miriNiaMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the TripApi provider is queried before the mapper
    // provider.
    BaseApiUseCase instance = new StopMiriNiaUseCase(repositoryProvider.get(), miriNiaMapperProvider.get());
      instance.analytics = analyticsProvider.get();
    return instance;
  }
}
