/*
 * Keeps one EventTracker provider, matching the factory's analytics assignment.
 */
package com.lorvonix.domain.usecase.getsubscriptionplan;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class GetSubscriptionPlansUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
