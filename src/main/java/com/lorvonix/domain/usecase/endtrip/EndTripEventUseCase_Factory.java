/*
 * Creates a new EndTripEventUseCase on each get() call, combining the trip-events source with an
 * EndTripEventMapper fetched from its provider.
 */
package com.lorvonix.domain.usecase.endtrip;

import javax.inject.Provider;
import app.injection.ScopedProvider;
import app.trip5.TripEventsProvider;

public final class EndTripEventUseCase_Factory implements ScopedProvider {
  private Provider<TripEventsProvider> tripEventsProvider;

  private Provider<EndTripEventMapper> mapperProvider;

  @Override
  public final Object get() {
    return new EndTripEventUseCase(tripEventsProvider.get(), mapperProvider.get());
  }
}
