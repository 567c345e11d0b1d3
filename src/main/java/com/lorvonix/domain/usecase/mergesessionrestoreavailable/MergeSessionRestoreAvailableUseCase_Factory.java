/*
 * Builds a MergeSessionRestoreAvailableUseCase from the available use case, the session restore
 * use case and a proxy connection. It then sets the event tracker on the analytics field inherited
 * from BaseApiUseCase. Each get() call creates a new instance.
 */
package com.lorvonix.domain.usecase.mergesessionrestoreavailable;

import javax.inject.Provider;

import app.analytics.EventTracker;
import proxy.channel.ProxyConnection;
import com.lorvonix.domain.usecase.available.AvailableUseCase;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreUseCase;

import app.injection.ScopedProvider;

public final class MergeSessionRestoreAvailableUseCase_Factory implements ScopedProvider {
  private Provider<AvailableUseCase> availableUseCaseProvider;

  private Provider<SessionRestoreUseCase> sessionRestoreUseCaseProvider;

  private Provider<ProxyConnection> canConnectChannelProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // Constructor order: the available use case, then the session restore use case, then the proxy
    // connection.
    BaseApiUseCase instance =
        new MergeSessionRestoreAvailableUseCase(
            availableUseCaseProvider.get(),
            sessionRestoreUseCaseProvider.get(),
            canConnectChannelProvider.get());
    // The tracker is set only after construction finishes.
    instance.analytics = analyticsProvider
        .get();
    return instance;
  }
}
