/*
 * Keeps one EventTracker provider, matching the factory's analytics assignment.
 */
package com.lorvonix.domain.usecase.getsubscriptiondetail;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class GetSubscriptionDetailUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
