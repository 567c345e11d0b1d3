/*
 * Builds a VerifyCandidateOTPUseCase around the repository from repositoryProvider, then sets the
 * analytics tracker from analyticsProvider and returns the instance typed as Object.
 */
package com.lorvonix.domain.usecase.verifyotp.candidate;

import app.analytics.EventTracker;
import app.auth.repository.AuthRepository;
import app.injection.ScopedProvider;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

public final class VerifyCandidateOTPUseCase_Factory implements ScopedProvider {
  private Provider<AuthRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase result = new VerifyCandidateOTPUseCase(repositoryProvider.get());
    // Assigned afterwards because the tracker is not a constructor argument.
    result.analytics = analyticsProvider.get();
    return result;
  }
}
