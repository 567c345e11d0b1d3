package com.lorvonix.domain.usecase.getsubscriptionplan;

import javax.inject.Provider;

import app.analytics.EventTracker;

/**
 * Stores only an EventTracker provider in a single final field and defines nothing beyond its
 * constructor.
 */
public final class GetSubscriptionPlanUseCase_MembersInjector {
  private final Provider<EventTracker> analyticsProvider;

  public GetSubscriptionPlanUseCase_MembersInjector(Provider<EventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }
}
