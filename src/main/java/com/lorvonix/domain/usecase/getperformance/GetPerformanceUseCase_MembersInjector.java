/*
 * Holds one EventTracker provider, the type the factory assigns as analytics.
 */
package com.lorvonix.domain.usecase.getperformance;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class GetPerformanceUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
