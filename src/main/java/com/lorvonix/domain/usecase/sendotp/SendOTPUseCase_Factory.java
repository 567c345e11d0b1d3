/*
 * Creates a SendOTPUseCase around an AuthRepository, then sets its inherited analytics field from
 * the EventTracker provider and returns it.
 */
package com.lorvonix.domain.usecase.sendotp;

import javax.inject.Provider;

import app.analytics.EventTracker;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

import app.auth.repository.AuthRepository;

public final class SendOTPUseCase_Factory implements ScopedProvider {
  private Provider<AuthRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new SendOTPUseCase(repositoryProvider.get());

    // Set after the constructor returns, so constructor code cannot use this tracker.
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
