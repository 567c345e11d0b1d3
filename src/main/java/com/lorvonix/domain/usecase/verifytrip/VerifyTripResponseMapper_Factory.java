/*
 * Creates a VerifyTripResponseMapper on each get call, handing it the resource provider obtained
 * from the injected provider.
 */
package com.lorvonix.domain.usecase.verifytrip;

import app.injection.ScopedProvider;
import app.resources.ResourceProvider;

import javax.inject.Provider;

public final class VerifyTripResponseMapper_Factory implements ScopedProvider {
  private Provider<ResourceProvider> resourcesProvider;

  @Override
  public final Object get() {
    return new VerifyTripResponseMapper(resourcesProvider.get());
  }
}
