package com.lorvonix.domain.usecase.getsubscriptionplan;

import javax.inject.Provider;

import analytics.Analytics;

/**
 * Keeps the analytics provider only; nothing here assigns it to an instance.
 */
public final class GetSubscriptionPlanUseCase_MembersInjector {
  private final Provider<Analytics> analyticsProvider;

  public GetSubscriptionPlanUseCase_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }
}
