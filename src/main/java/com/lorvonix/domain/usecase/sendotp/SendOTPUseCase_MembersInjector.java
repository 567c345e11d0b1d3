/*
 * Holds a single EventTracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.sendotp;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class SendOTPUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
