/*
 * Creates a new DestinationUpdatedUseCase on each get() call, passing a trip-events source and a
 * DestinationUpdatedMapper, each fetched from its provider in constructor-argument order.
 */
package com.lorvonix.domain.usecase.destinationupdated;

import javax.inject.Provider;
import app.injection.ScopedProvider;
import app.trip5.TripEventsProvider;

public final class DestinationUpdatedUseCase_Factory implements ScopedProvider {
  private Provider<TripEventsProvider> tripEventsProvider;

  private Provider<DestinationUpdatedMapper> mapperProvider;

  @Override
  public final Object get() {
    return new DestinationUpdatedUseCase(tripEventsProvider.get(), mapperProvider.get());
  }
}
