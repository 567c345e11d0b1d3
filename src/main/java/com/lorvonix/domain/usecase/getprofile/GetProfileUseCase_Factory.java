/*
 * Builds a GetProfileUseCase from a ProfileRepository and a SessionManager2, then sets its
 * analytics field from the third provider.
 */
package com.lorvonix.domain.usecase.getprofile;

import app.analytics.EventTracker;
import app.manager.SessionManager2;
import repository.ProfileRepository;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class GetProfileUseCase_Factory implements ScopedProvider {
  private Provider<ProfileRepository> repositoryProvider;

  private Provider<SessionManager2> sessionManagerProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // The repository and the session manager are passed in that order, and each provider is
    // queried once per get() call.
    BaseApiUseCase instance = new GetProfileUseCase(repositoryProvider.get(), sessionManagerProvider.get());
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
