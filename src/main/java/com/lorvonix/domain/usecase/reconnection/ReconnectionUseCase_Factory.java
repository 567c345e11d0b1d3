/*
 * Returns a new ReconnectionUseCase on each get(), built from the SocketProvider and the
 * PollingProvider supplied by its two providers, in that order.
 */
package com.lorvonix.domain.usecase.reconnection;

import javax.inject.Provider;

import app.socket.SocketProvider;

import app.injection.ScopedProvider;

import app.polling.PollingProvider;

public final class ReconnectionUseCase_Factory implements ScopedProvider {
  private Provider<SocketProvider> socketProvider;

  private Provider<PollingProvider> pollingProvider;

  @Override
  public final Object get() {
    return new ReconnectionUseCase(socketProvider.get(), pollingProvider.get());
  }
}
