package com.lorvonix.domain.usecase.checksmartroute;

import javax.inject.Provider;

/**
 * Builds a CheckSmartRouteResultMapper on each get call, using a response mapper drawn from its
 * provider at that moment. Each result mapper therefore gets whatever instance that provider
 * returns.
 */
public final class CheckSmartRouteResultMapper_Factory implements Provider<CheckSmartRouteResultMapper> {
  private final Provider<CheckSmartRouteResponseMapper> responseMapperProvider;

  public CheckSmartRouteResultMapper_Factory(
      Provider<CheckSmartRouteResponseMapper> responseMapperProvider) {
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public CheckSmartRouteResultMapper get() {
    return new CheckSmartRouteResultMapper(responseMapperProvider.get());
  }
}
