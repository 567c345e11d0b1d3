/*
 * Produces a new TripDidNotOccurUseCase on each get() call from the single TripEventsProvider
 * value, and assigns no analytics field.
 */
package com.lorvonix.domain.usecase.tripdidnotoccur;

import app.injection.ScopedProvider;
import app.trip5.TripEventsProvider;
import javax.inject.Provider;

public final class TripDidNotOccurUseCase_Factory implements ScopedProvider {
  private Provider<TripEventsProvider> tripEventProvider;

  @Override
  public final Object get() {
    return new TripDidNotOccurUseCase(tripEventProvider.get());
  }
}
