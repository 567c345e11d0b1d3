package com.lorvonix.domain.usecase.checksmartroute;

import javax.inject.Provider;

import analytics.Analytics;

/**
 * Stores the analytics provider only; no method here injects anything.
 */
public final class CheckSmartRouteUseCase_MembersInjector {
  private final Provider<Analytics> analyticsProvider;

  public CheckSmartRouteUseCase_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }
}
