/*
 * Wraps a StartTripResponseMapper taken from its provider in a new StartTripResultMapper on every
 * get() call.
 */
package com.lorvonix.domain.usecase.accepttrip;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartTripResultMapper_Factory implements Factory {
  private Provider<StartTripResponseMapper> responseMapperProvider;

  @Override
  public final Object get() {
    return new StartTripResultMapper(responseMapperProvider.get());
  }
}
