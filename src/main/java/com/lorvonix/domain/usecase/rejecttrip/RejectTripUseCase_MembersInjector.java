/*
 * Holds one EventTracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.rejecttrip;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class RejectTripUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
