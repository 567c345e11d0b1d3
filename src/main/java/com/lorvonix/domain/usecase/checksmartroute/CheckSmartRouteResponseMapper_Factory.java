package com.lorvonix.domain.usecase.checksmartroute;

import javax.inject.Provider;

import app.resources.ResourceProvider;

/**
 * Creates a new CheckSmartRouteResponseMapper on every get call, using a ResourceProvider fetched
 * from the stored provider at that moment. Whether that ResourceProvider is shared depends on the
 * supplied provider.
 */
public final class CheckSmartRouteResponseMapper_Factory implements Provider<CheckSmartRouteResponseMapper> {
  private final Provider<ResourceProvider> resourcesProvider;

  public CheckSmartRouteResponseMapper_Factory(Provider<ResourceProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CheckSmartRouteResponseMapper get() {
    return new CheckSmartRouteResponseMapper(resourcesProvider.get());
  }
}
