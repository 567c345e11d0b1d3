/*
 * Builds a NextTripOfferUseCase from the trip event source, the trip connection state and a
 * TripOfferMapper from the tripoffer package, resolving each provider at the moment get runs.
 */
package com.lorvonix.domain.usecase.nexttripoffer;

import app.trip.TripConnectionState;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.tripoffer.TripOfferMapper;

import app.injection.ScopedProvider;

import app.trip5.TripEventsProvider;

public final class NextTripOfferUseCase_Factory implements ScopedProvider {
  private Provider<TripEventsProvider> tripEventsProvider;

  private Provider<TripConnectionState> tripStatusProvider;

  private Provider<TripOfferMapper> mapperProvider;

  @Override
  public Object get() {
    return new NextTripOfferUseCase(tripEventsProvider.get(), tripStatusProvider.get(), mapperProvider.get());
  }
}
