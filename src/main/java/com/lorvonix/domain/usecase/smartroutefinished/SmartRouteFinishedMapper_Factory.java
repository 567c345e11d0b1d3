/*
 * Produces a new SmartRouteFinishedMapper on each get() call from the ResourceProvider fetched
 * from its single provider, and sets no analytics field.
 */
package com.lorvonix.domain.usecase.smartroutefinished;

import app.injection.ScopedProvider;
import app.resources.ResourceProvider;
import javax.inject.Provider;

public final class SmartRouteFinishedMapper_Factory implements ScopedProvider {
  private Provider<ResourceProvider> resourcesProvider;

  @Override
  public final Object get() {
    return new SmartRouteFinishedMapper(resourcesProvider.get());
  }
}
