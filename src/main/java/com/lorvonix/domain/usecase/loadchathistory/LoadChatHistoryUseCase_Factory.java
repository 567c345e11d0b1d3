/*
 * Supplies a new LoadChatHistoryUseCase built around the gRPC provider, with no analytics field
 * set afterwards.
 */
package com.lorvonix.domain.usecase.loadchathistory;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import app.errors2.GrpcProvider;

public final class LoadChatHistoryUseCase_Factory implements ScopedProvider {
  private Provider<GrpcProvider> grpcProvider;

  @Override
  public final Object get() {
    return new LoadChatHistoryUseCase(grpcProvider.get());
  }
}
