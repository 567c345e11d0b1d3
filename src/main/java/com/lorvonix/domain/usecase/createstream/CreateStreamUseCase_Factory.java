/*
 * Creates a new CreateStreamUseCase on each get() call, handing it the GrpcProvider fetched from
 * the injected provider.
 */
package com.lorvonix.domain.usecase.createstream;

import app.errors2.GrpcProvider;
import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class CreateStreamUseCase_Factory implements ScopedProvider {
  private Provider<GrpcProvider> grpcProvider;

  @Override
  public final Object get() {
    return new CreateStreamUseCase(grpcProvider.get());
  }
}
