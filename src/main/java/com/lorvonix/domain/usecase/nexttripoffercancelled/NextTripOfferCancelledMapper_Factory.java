/*
 * Builds a NextTripOfferCancelledMapper around the resource provider, which is pulled from its own
 * provider on each get call.
 */
package com.lorvonix.domain.usecase.nexttripoffercancelled;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import app.resources.ResourceProvider;

public final class NextTripOfferCancelledMapper_Factory implements ScopedProvider {
  private Provider<ResourceProvider> resourcesProvider;

  @Override
  public Object get() {
    return new NextTripOfferCancelledMapper(resourcesProvider.get());
  }
}
