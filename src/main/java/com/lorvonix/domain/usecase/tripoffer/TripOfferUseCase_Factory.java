/*
 * Constructs a new TripOfferUseCase per get() call from a DriverEventsProvider and a
 * TripOfferMapper, each fetched from its own provider, and assigns no analytics field.
 */
package com.lorvonix.domain.usecase.tripoffer;

import app.injection.ScopedProvider;
import javax.inject.Provider;
import driver.events.DriverEventsProvider;

public final class TripOfferUseCase_Factory implements ScopedProvider {
  private Provider<DriverEventsProvider> driverEventsProvider;

  private Provider<TripOfferMapper> mapperProvider;

  @Override
  public final Object get() {
    return new TripOfferUseCase(driverEventsProvider.get(), mapperProvider.get());
  }
}
