/*
 * Holds the EventTracker provider matching ApplyPosUseCase's analytics field.
 */
package com.lorvonix.domain.usecase.applypos;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class ApplyPosUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
