/*
 * Holds the EventTracker provider matching CalculatePosCommissionUseCase's analytics field.
 */
package com.lorvonix.domain.usecase.calculateposcommission;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class CalculatePosCommissionUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
