/*
 * Constructs a new SmartRouteFinishedUseCase per get() call from a DriverEventsProvider and a
 * SmartRouteFinishedMapper, each fetched from its provider at that moment, and assigns no
 * analytics field.
 */
package com.lorvonix.domain.usecase.smartroutefinished;

import app.injection.ScopedProvider;
import javax.inject.Provider;
import driver.events.DriverEventsProvider;

public final class SmartRouteFinishedUseCase_Factory implements ScopedProvider {
  private Provider<DriverEventsProvider> driverEventsProvider;

  private Provider<SmartRouteFinishedMapper> mapperProvider;

  @Override
  public final Object get() {
    return new SmartRouteFinishedUseCase(driverEventsProvider.get(), mapperProvider.get());
  }
}
