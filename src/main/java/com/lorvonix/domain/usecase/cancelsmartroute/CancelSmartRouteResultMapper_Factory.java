/*
 * Wraps a CancelSmartRouteResponseMapper taken from its provider in a new
 * CancelSmartRouteResultMapper on every get() call.
 */
package com.lorvonix.domain.usecase.cancelsmartroute;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CancelSmartRouteResultMapper_Factory implements Factory {
  private Provider<CancelSmartRouteResponseMapper> cancelSmartRouteResponseMapperProvider;

  @Override
  public final Object get() {
    return new CancelSmartRouteResultMapper(cancelSmartRouteResponseMapperProvider.get());
  }
}
