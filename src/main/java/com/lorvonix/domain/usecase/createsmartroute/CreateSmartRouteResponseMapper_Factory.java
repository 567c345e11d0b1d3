/*
 * Creates a new CreateSmartRouteResponseMapper on each get() call, and its only dependency is the
 * ResourceProvider pulled from the injected provider.
 */
package com.lorvonix.domain.usecase.createsmartroute;

import javax.inject.Provider;
import app.injection.ScopedProvider;
import app.resources.ResourceProvider;

public final class CreateSmartRouteResponseMapper_Factory implements ScopedProvider {
  private Provider<ResourceProvider> resourcesProvider;

  @Override
  public final Object get() {
    return new CreateSmartRouteResponseMapper(resourcesProvider.get());
  }
}
