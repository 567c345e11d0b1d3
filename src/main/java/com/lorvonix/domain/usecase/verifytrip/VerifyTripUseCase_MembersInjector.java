/*
 * Holds a provider of the event tracker and declares no methods.
 */
package com.lorvonix.domain.usecase.verifytrip;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class VerifyTripUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
