/*
 * Builds a new LoginCandidateUseCase from the unique id source, the auth repository, the session
 * store and the mobile services. The event tracker is then set on its inherited analytics field.
 */
package com.lorvonix.domain.usecase.logincandidate;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.auth.repository.AuthRepository;
import app.driver.UniqueId;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import services.MobileServices;
import session.SessionStore;

import app.injection.ScopedProvider;

public final class LoginCandidateUseCase_Factory implements ScopedProvider {
  private Provider<UniqueId> uuidProvider;

  private Provider<AuthRepository> repositoryProvider;

  private Provider<SessionStore> tokenProvider;

  private Provider<MobileServices> deviceControllerProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // Argument order matches the constructor, not the field order: the unique id comes first and
    // the mobile services last.
    BaseApiUseCase instance =
        new LoginCandidateUseCase(
            uuidProvider.get(),
            repositoryProvider.get(),
            tokenProvider.get(),
            deviceControllerProvider.get());
    // Analytics is assigned after construction, not through the constructor.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
