/*
 * Returns a new CancelSmartRouteResponseMapper on each get() call. The mapper needs no
 * dependencies.
 */
package com.lorvonix.domain.usecase.cancelsmartroute;

import dagger.internal.Factory;

public final class CancelSmartRouteResponseMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new CancelSmartRouteResponseMapper();
  }

  /**
   * The JVM initializes INSTANCE only when this holder class is first used, which gives a single
   * shared factory.
   */
  public static final class InstanceHolder {
    private static final CancelSmartRouteResponseMapper_Factory INSTANCE = new CancelSmartRouteResponseMapper_Factory();
  }
}
