/*
 * Creates a new CounterStartedUseCase on each get() call, wiring in a trip-events source and a
 * CounterStartedMapper, each fetched from its own provider in constructor-argument order.
 */
package com.lorvonix.domain.usecase.counterstarted;

import javax.inject.Provider;
import app.injection.ScopedProvider;
import app.trip5.TripEventsProvider;

public final class CounterStartedUseCase_Factory implements ScopedProvider {
  private Provider<TripEventsProvider> tripEventsProvider;

  private Provider<CounterStartedMapper> mapperProvider;

  @Override
  public final Object get() {
    return new CounterStartedUseCase(tripEventsProvider.get(), mapperProvider.get());
  }
}
