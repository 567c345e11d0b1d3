package com.lorvonix.domain.usecase.checksmartroute;

import javax.inject.Provider;

import app.analytics.EventTracker;

/**
 * Holds only an EventTracker provider in one final field and has no other state or methods beyond
 * its constructor.
 */
public final class CheckSmartRouteUseCase_MembersInjector {
  private final Provider<EventTracker> analyticsProvider;

  public CheckSmartRouteUseCase_MembersInjector(Provider<EventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }
}
