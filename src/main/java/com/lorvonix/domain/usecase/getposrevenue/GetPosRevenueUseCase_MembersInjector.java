/*
 * Keeps one EventTracker provider, matching the factory's analytics assignment.
 */
package com.lorvonix.domain.usecase.getposrevenue;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class GetPosRevenueUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
