/*
 * Creates a new DestinationUpdatedMapper on each get() call, giving it the ResourceProvider that
 * the injected provider returns at that moment.
 */
package com.lorvonix.domain.usecase.destinationupdated;

import javax.inject.Provider;
import app.injection.ScopedProvider;
import app.resources.ResourceProvider;

public final class DestinationUpdatedMapper_Factory implements ScopedProvider {
  private Provider<ResourceProvider> resourcesProvider;

  @Override
  public final Object get() {
    return new DestinationUpdatedMapper(resourcesProvider.get());
  }
}
