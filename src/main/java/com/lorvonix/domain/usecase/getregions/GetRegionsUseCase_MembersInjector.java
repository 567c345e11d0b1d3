/*
 * Keeps one EventTracker provider, matching the factory's analytics assignment.
 */
package com.lorvonix.domain.usecase.getregions;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class GetRegionsUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
