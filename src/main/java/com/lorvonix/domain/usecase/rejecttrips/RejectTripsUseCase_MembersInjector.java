/*
 * Holds one EventTracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.rejecttrips;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class RejectTripsUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
