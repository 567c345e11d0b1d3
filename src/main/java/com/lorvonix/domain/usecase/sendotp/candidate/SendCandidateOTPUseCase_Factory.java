/*
 * Builds a SendCandidateOTPUseCase from an AuthRepository, then assigns the analytics field
 * declared on BaseApiUseCase using the EventTracker provider before returning it.
 */
package com.lorvonix.domain.usecase.sendotp.candidate;

import javax.inject.Provider;

import app.analytics.EventTracker;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

import app.auth.repository.AuthRepository;

public final class SendCandidateOTPUseCase_Factory implements ScopedProvider {
  private Provider<AuthRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new SendCandidateOTPUseCase(repositoryProvider.get());

    // Analytics is only available after this line, not during construction.
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
