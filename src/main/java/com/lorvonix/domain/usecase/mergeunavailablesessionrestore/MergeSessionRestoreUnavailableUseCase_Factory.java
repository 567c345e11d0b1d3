/*
 * Builds a MergeSessionRestoreUnavailableUseCase from the unavailable use case, the session
 * restore use case and a proxy connection. It then assigns the event tracker to the analytics
 * field inherited from BaseApiUseCase. This mirrors the available variant, with only the first
 * dependency differing.
 */
package com.lorvonix.domain.usecase.mergeunavailablesessionrestore;

import javax.inject.Provider;

import app.analytics.EventTracker;
import proxy.channel.ProxyConnection;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreUseCase;
import com.lorvonix.domain.usecase.unavailable.UnavailableUseCase;

import app.injection.ScopedProvider;

public final class MergeSessionRestoreUnavailableUseCase_Factory implements ScopedProvider {
  private Provider<UnavailableUseCase> unavailableUseCaseProvider;

  private Provider<SessionRestoreUseCase> sessionRestoreUseCaseProvider;

  private Provider<ProxyConnection> canConnectChannelProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // The unavailable use case comes first, then the session restore use case and the proxy
    // connection.
    BaseApiUseCase instance =
        new MergeSessionRestoreUnavailableUseCase(
            unavailableUseCaseProvider.get(),
            sessionRestoreUseCaseProvider.get(),
            canConnectChannelProvider.get());
    // Analytics is assigned after the constructor returns.
    instance.analytics =
        analyticsProvider.get();
    return instance;
  }
}
