/*
 * Holds the event-tracker provider for the analytics field the factory sets after construction.
 */
package com.lorvonix.domain.usecase.nexttrippreference;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class NextTripPreferenceUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
