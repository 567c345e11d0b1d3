/*
 * Holds the EventTracker provider matching ActivatePosUseCase's analytics field.
 */
package com.lorvonix.domain.usecase.activatepos;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class ActivatePosUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
