/*
 * Holds one EventTracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.reviewtrip;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class ReviewTripUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
