/*
 * Builds a NextTripCancelledUseCase from the trip event source and the trip connection state, each
 * taken from its provider when get is called.
 */
package com.lorvonix.domain.usecase.nexttripcancelled;

import app.trip.TripConnectionState;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import app.trip5.TripEventsProvider;

public final class NextTripCancelledUseCase_Factory implements ScopedProvider {
  private Provider<TripEventsProvider> tripEventsProvider;

  private Provider<TripConnectionState> tripStatusProvider;

  @Override
  public Object get() {
    return new NextTripCancelledUseCase(tripEventsProvider.get(), tripStatusProvider.get());
  }
}
