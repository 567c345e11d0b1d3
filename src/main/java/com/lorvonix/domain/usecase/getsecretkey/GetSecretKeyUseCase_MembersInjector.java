/*
 * Keeps one EventTracker provider, matching the factory's analytics assignment.
 */
package com.lorvonix.domain.usecase.getsecretkey;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class GetSecretKeyUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
