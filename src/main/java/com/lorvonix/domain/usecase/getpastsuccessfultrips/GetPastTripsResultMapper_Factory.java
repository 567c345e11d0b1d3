/*
 * Returns a new GetPastTripsResultMapper on each get() call, wrapping the response mapper taken
 * from its one provider.
 */
package com.lorvonix.domain.usecase.getpastsuccessfultrips;

import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class GetPastTripsResultMapper_Factory implements ScopedProvider {
  private Provider<GetPastTripsResponseMapper> getPastTripsResponseMapperProvider;

  @Override
  public final Object get() {
    return new GetPastTripsResultMapper(getPastTripsResponseMapperProvider.get());
  }
}
