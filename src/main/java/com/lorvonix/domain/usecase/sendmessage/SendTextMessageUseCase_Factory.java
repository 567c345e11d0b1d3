/*
 * Returns a fresh SendTextMessageUseCase on each get(), built from the GrpcProvider supplied by
 * its provider.
 */
package com.lorvonix.domain.usecase.sendmessage;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import app.errors2.GrpcProvider;

public final class SendTextMessageUseCase_Factory implements ScopedProvider {
  private Provider<GrpcProvider> grpcProvider;

  @Override
  public final Object get() {
    return new SendTextMessageUseCase(grpcProvider.get());
  }
}
