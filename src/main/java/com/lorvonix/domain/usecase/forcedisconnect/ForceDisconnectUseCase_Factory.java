/*
 * Creates a new ForceDisconnectUseCase on each get() call from the driver events provider's value;
 * this factory sets no analytics tracker.
 */
package com.lorvonix.domain.usecase.forcedisconnect;

import javax.inject.Provider;

import driver.events.DriverEventsProvider;
import app.injection.ScopedProvider;

public final class ForceDisconnectUseCase_Factory implements ScopedProvider {
  private Provider<DriverEventsProvider> driverEventsProvider;

  @Override
  public final Object get() {
    return new ForceDisconnectUseCase(this.driverEventsProvider.get());
  }
}
