/*
 * Creates a GetSubscriptionDetailUseCase from a SubscriptionRepository and sets its analytics
 * field. Unlike its neighbours, this factory receives both providers through its constructor.
 */
package com.lorvonix.domain.usecase.getsubscriptiondetail;

import app.analytics.EventTracker;
import app.subscription.SubscriptionRepository;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class GetSubscriptionDetailUseCase_Factory implements ScopedProvider {
  private Provider<SubscriptionRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  /**
   * Stores the two providers without calling them, so nothing is built until get() runs, and each
   * get() then makes a new use case.
   */
  public GetSubscriptionDetailUseCase_Factory(
      Provider<SubscriptionRepository> repositoryProvider,
      Provider<EventTracker> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetSubscriptionDetailUseCase(repositoryProvider.get());
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
