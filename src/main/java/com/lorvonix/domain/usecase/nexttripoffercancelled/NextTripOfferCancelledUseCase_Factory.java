/*
 * Builds a NextTripOfferCancelledUseCase from the trip event source, the trip connection state and
 * a NextTripOfferCancelledMapper, all three resolved from providers in constructor order each time
 * get runs.
 */
package com.lorvonix.domain.usecase.nexttripoffercancelled;

import app.trip.TripConnectionState;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import app.trip5.TripEventsProvider;

public final class NextTripOfferCancelledUseCase_Factory implements ScopedProvider {
  private Provider<TripEventsProvider> tripEventsProvider;

  private Provider<TripConnectionState> tripStatusProvider;

  private Provider<NextTripOfferCancelledMapper> mapperProvider;

  @Override
  public Object get() {
    return new NextTripOfferCancelledUseCase(tripEventsProvider.get(), tripStatusProvider.get(), mapperProvider.get());
  }
}
