/*
 * Builds an IncomingUpdateUseCase from the DriverEventsProvider its provider supplies, with no
 * further setup after construction.
 */
package com.lorvonix.domain.usecase.incomingupdate;

import app.injection.ScopedProvider;

import driver.events.DriverEventsProvider;

import javax.inject.Provider;

public final class IncomingUpdateUseCase_Factory implements ScopedProvider {
  private Provider<DriverEventsProvider> driverEventsProvider;

  @Override
  public final Object get() {
    return new IncomingUpdateUseCase(driverEventsProvider.get());
  }
}
