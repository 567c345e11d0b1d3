/*
 * Creates a VerifyTripResultMapper around a VerifyTripResponseMapper requested from its provider
 * on each get call.
 */
package com.lorvonix.domain.usecase.verifytrip;

import app.injection.ScopedProvider;

import javax.inject.Provider;

public final class VerifyTripResultMapper_Factory implements ScopedProvider {
  private Provider<VerifyTripResponseMapper> verifyTripResponseMapperProvider;

  @Override
  public final Object get() {
    return new VerifyTripResultMapper(verifyTripResponseMapperProvider.get());
  }
}
