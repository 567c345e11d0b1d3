/*
 * Builds an OfferCancelledUseCase from the driver event source, unlike the trip-event use cases,
 * and an OfferCancelledMapper, both pulled from providers on each get call.
 */
package com.lorvonix.domain.usecase.offercancelled;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import driver.events.DriverEventsProvider;

public final class OfferCancelledUseCase_Factory implements ScopedProvider {
  private Provider<DriverEventsProvider> driverEventsProvider;

  private Provider<OfferCancelledMapper> mapperProvider;

  @Override
  public Object get() {
    return new OfferCancelledUseCase(driverEventsProvider.get(), mapperProvider.get());
  }
}
