/*
 * Holds the EventTracker provider matching ApplyAndActivatePosUseCase's analytics field.
 */
package com.lorvonix.domain.usecase.applyandactivatepos;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class ApplyAndActivatePosUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
