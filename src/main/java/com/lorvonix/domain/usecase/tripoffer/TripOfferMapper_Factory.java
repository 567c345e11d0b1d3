/*
 * Creates a new TripOfferMapper on each get() call from the ResourceProvider its single provider
 * returns, and sets no analytics field.
 */
package com.lorvonix.domain.usecase.tripoffer;

import app.injection.ScopedProvider;
import app.resources.ResourceProvider;
import javax.inject.Provider;

public final class TripOfferMapper_Factory implements ScopedProvider {
  private Provider<ResourceProvider> resourcesProvider;

  @Override
  public final Object get() {
    return new TripOfferMapper(resourcesProvider.get());
  }
}
