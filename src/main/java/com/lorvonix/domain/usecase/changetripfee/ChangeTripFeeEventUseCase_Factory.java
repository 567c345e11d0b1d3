/*
 * Creates a ChangeTripFeeEventUseCase from the trip events provider on each call, and attaches no
 * analytics tracker.
 */
package com.lorvonix.domain.usecase.changetripfee;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.trip5.TripEventsProvider;

public final class ChangeTripFeeEventUseCase_Factory implements Factory {
  private Provider<TripEventsProvider> tripEventProvider;

  @Override
  public final Object get() {
    return new ChangeTripFeeEventUseCase(tripEventProvider.get());
  }
}
