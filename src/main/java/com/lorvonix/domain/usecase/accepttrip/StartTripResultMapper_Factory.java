package com.lorvonix.domain.usecase.accepttrip;

import factory.Factory;

import inject.Provider;

/**
 * Every get() returns a new result mapper around a freshly provided response mapper.
 */
public final class StartTripResultMapper_Factory implements Factory {
  private Provider<StartTripResponseMapper> responseMapperProvider;

  @Override
  public final Object get() {
    return new StartTripResultMapper(responseMapperProvider.get());
  }
}
