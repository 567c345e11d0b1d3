/*
 * Creates a GetSubscriptionPlansUseCase from a SubscriptionRepository and a
 * SubscriptionPlansUiModelMapper, then assigns the EventTracker to its analytics field.
 */
package com.lorvonix.domain.usecase.getsubscriptionplan;

import app.analytics.EventTracker;
import app.subscription.SubscriptionRepository;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class GetSubscriptionPlansUseCase_Factory implements ScopedProvider {
  private Provider<SubscriptionRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  private Provider<SubscriptionPlansUiModelMapper> mapperProvider;

  @Override
  public final Object get() {
    // The mapper comes from the third provider, declared after analyticsProvider, but it is the
    // constructor's second argument. Analytics is set only after construction.
    BaseApiUseCase instance = new GetSubscriptionPlansUseCase(repositoryProvider.get(), mapperProvider.get());
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
