/*
 * Holds a single EventTracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.reversegeocoding;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class ReverseGeocodingUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
