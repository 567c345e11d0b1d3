/*
 * Keeps one EventTracker provider, matching the factory's analytics assignment.
 */
package com.lorvonix.domain.usecase.getprofile;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class GetProfileUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
