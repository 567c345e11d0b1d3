/*
 * Holds a provider of the event tracker and declares no methods.
 */
package com.lorvonix.domain.usecase.verifyotp;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class VerifyOTPUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
