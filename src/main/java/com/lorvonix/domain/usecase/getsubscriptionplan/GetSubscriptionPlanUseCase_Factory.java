package com.lorvonix.domain.usecase.getsubscriptionplan;

import javax.inject.Provider;

import app.analytics.EventTracker;

import app.subscription.SubscriptionRepository;

/**
 * Builds a GetSubscriptionPlanUseCase from a SubscriptionRepository on each get call. It then
 * fills the use case's analytics field with an EventTracker from the second provider.
 */
public final class GetSubscriptionPlanUseCase_Factory implements Provider<GetSubscriptionPlanUseCase> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  private final Provider<EventTracker> analyticsProvider;

  public GetSubscriptionPlanUseCase_Factory(
      Provider<SubscriptionRepository> repositoryProvider,
      Provider<EventTracker> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetSubscriptionPlanUseCase get() {
    GetSubscriptionPlanUseCase instance = new GetSubscriptionPlanUseCase(repositoryProvider.get());
    // Set after the constructor returns, so the tracker is not available to code running in the
    // constructor.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
