/*
 * Builds an OfferCancelledMapper around the resource provider, obtained from its own provider each
 * time get runs.
 */
package com.lorvonix.domain.usecase.offercancelled;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import app.resources.ResourceProvider;

public final class OfferCancelledMapper_Factory implements ScopedProvider {
  private Provider<ResourceProvider> resourcesProvider;

  @Override
  public Object get() {
    return new OfferCancelledMapper(resourcesProvider.get());
  }
}
