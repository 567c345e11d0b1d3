/*
 * Returns a new GetPastTripsResponseMapper on each get() call, built from the resource provider
 * that its only field supplies.
 */
package com.lorvonix.domain.usecase.getpastsuccessfultrips;

import app.resources.ResourceProvider;
import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class GetPastTripsResponseMapper_Factory implements ScopedProvider {
  private Provider<ResourceProvider> resourcesProvider;

  @Override
  public final Object get() {
    return new GetPastTripsResponseMapper(resourcesProvider.get());
  }
}
