/*
 * Constructs a ChangeTripFeeUseCase from the trip API on every get() call and attaches the event
 * tracker before returning it.
 */
package com.lorvonix.domain.usecase.changeendtripfee;

import app.analytics.EventTracker;
import api.TripApi;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangeTripFeeUseCase_Factory implements Factory {
  private Provider<TripApi> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new ChangeTripFeeUseCase(repositoryProvider.get());
    // Written through the BaseApiUseCase reference after the constructor has finished.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
