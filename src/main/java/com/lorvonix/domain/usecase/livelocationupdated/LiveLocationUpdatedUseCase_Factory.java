/*
 * Supplies a new LiveLocationUpdatedUseCase built from the trip events provider; unlike the API
 * use case factories, it sets no analytics field.
 */
package com.lorvonix.domain.usecase.livelocationupdated;

import javax.inject.Provider;

import app.trip5.TripEventsProvider;

import app.injection.ScopedProvider;

public final class LiveLocationUpdatedUseCase_Factory implements ScopedProvider {
  private Provider<TripEventsProvider> tripEventProvider;

  @Override
  public final Object get() {
    return new LiveLocationUpdatedUseCase(tripEventProvider.get());
  }
}
