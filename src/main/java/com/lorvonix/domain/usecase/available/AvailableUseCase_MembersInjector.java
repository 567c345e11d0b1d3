/*
 * Holds the EventTracker provider matching AvailableUseCase's analytics field.
 */
package com.lorvonix.domain.usecase.available;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class AvailableUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
