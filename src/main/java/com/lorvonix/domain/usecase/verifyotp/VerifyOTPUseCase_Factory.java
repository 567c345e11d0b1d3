/*
 * Builds a VerifyOTPUseCase from the repository supplied by repositoryProvider, then fills its
 * analytics field from analyticsProvider and returns it typed as Object.
 */
package com.lorvonix.domain.usecase.verifyotp;

import app.analytics.EventTracker;
import app.auth.repository.AuthRepository;
import app.injection.ScopedProvider;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

public final class VerifyOTPUseCase_Factory implements ScopedProvider {
  private Provider<AuthRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase result = new VerifyOTPUseCase(repositoryProvider.get());
    // Set after construction because the constructor takes only the repository.
    result.analytics = analyticsProvider.get();
    return result;
  }
}
