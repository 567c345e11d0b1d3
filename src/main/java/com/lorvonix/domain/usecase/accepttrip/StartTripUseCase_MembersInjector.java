/*
 * Holds the EventTracker provider matching StartTripUseCase's analytics field.
 */
package com.lorvonix.domain.usecase.accepttrip;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class StartTripUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
