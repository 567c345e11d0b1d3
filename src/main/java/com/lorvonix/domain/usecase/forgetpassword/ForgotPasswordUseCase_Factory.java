/*
 * Builds a new ForgotPasswordUseCase on each get() call, constructing it with the auth repository
 * and then setting its analytics tracker.
 */
package com.lorvonix.domain.usecase.forgetpassword;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.auth.repository.AuthRepository;
import app.injection.ScopedProvider;

public final class ForgotPasswordUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<AuthRepository> repositoryProvider;

  @Override
  public final Object get() {
    ForgotPasswordUseCase instance = new ForgotPasswordUseCase(repositoryProvider.get());

    // The tracker is assigned only after the constructor returns, so the constructor cannot rely
    // on this factory having set it.
    instance.analytics = analyticsProvider.get();


    return instance;
  }
}
