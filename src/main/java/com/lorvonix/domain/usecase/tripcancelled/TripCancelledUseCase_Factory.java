/*
 * Creates a TripCancelledUseCase per get() call from trip events, driver events, a
 * BroadcastManager and a TripManager, each pulled from its provider in that argument order; this
 * factory sets no analytics field.
 */
package com.lorvonix.domain.usecase.tripcancelled;

import app.injection.ScopedProvider;
import app.trip.TripManager;
import app.trip5.TripEventsProvider;
import javax.inject.Provider;
import driver.events.DriverEventsProvider;
import broadcast.BroadcastManager;

public final class TripCancelledUseCase_Factory implements ScopedProvider {
  private Provider<TripEventsProvider> tripEventsProvider;

  private Provider<DriverEventsProvider> driverEventsProvider;

  private Provider<BroadcastManager> broadcastsProvider;

  private Provider<TripManager> tripManagerProvider;

  @Override
  public final Object get() {
    return new TripCancelledUseCase(tripEventsProvider.get(), driverEventsProvider.get(), broadcastsProvider.get(), tripManagerProvider.get());
  }
}
