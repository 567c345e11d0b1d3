/*
 * Holds one EventTracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.sendotp.candidate;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class SendCandidateOTPUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
