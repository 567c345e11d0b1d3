/*
 * Creates a new CreateSmartRouteResultMapper on each get() call, wrapping whatever
 * CreateSmartRouteResponseMapper the provider returns at that time.
 */
package com.lorvonix.domain.usecase.createsmartroute;

import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class CreateSmartRouteResultMapper_Factory implements ScopedProvider {
  private Provider<CreateSmartRouteResponseMapper> responseMapperProvider;

  @Override
  public final Object get() {
    return new CreateSmartRouteResultMapper(responseMapperProvider.get());
  }
}
