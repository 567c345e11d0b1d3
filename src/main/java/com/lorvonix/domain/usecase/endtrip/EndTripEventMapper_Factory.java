/*
 * Creates a new EndTripEventMapper on each get() call from a ResourceProvider and a TripManager,
 * each fetched from its own provider in constructor-argument order.
 */
package com.lorvonix.domain.usecase.endtrip;

import javax.inject.Provider;
import app.injection.ScopedProvider;
import app.resources.ResourceProvider;
import app.trip.TripManager;

public final class EndTripEventMapper_Factory implements ScopedProvider {
  private Provider<ResourceProvider> resourcesProvider;

  private Provider<TripManager> tripManagerProvider;

  @Override
  public final Object get() {
    return new EndTripEventMapper(resourcesProvider.get(), tripManagerProvider.get());
  }
}
