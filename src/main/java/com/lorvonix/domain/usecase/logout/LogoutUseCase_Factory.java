/*
 * Builds a new LogoutUseCase from the auth repository and the session manager, then gives it an
 * event tracker.
 */
package com.lorvonix.domain.usecase.logout;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.auth.repository.AuthRepository;
import app.manager.SessionManager2;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class LogoutUseCase_Factory implements ScopedProvider {
  private Provider<AuthRepository> repositoryProvider;

  private Provider<SessionManager2> sessionManagerProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new LogoutUseCase(repositoryProvider.get(), sessionManagerProvider.get());
    // The tracker goes into the analytics field inherited from BaseApiUseCase after the
    // constructor returns.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
