/*
 * Returns a fresh SendTemplateMessageUseCase on each get(), built from the single GrpcProvider
 * supplied by its provider.
 */
package com.lorvonix.domain.usecase.sendmessage;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import app.errors2.GrpcProvider;

public final class SendTemplateMessageUseCase_Factory implements ScopedProvider {
  private Provider<GrpcProvider> grpcProvider;

  @Override
  public final Object get() {
    return new SendTemplateMessageUseCase(grpcProvider.get());
  }
}
