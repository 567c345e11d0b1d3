/*
 * Creates a StartSubscriptionUseCase from one SubscriptionRepository per get() call, then sets its
 * analytics field from a second provider before returning it as Object.
 */
package com.lorvonix.domain.usecase.startsubscription;

import app.analytics.EventTracker;
import app.injection.ScopedProvider;
import app.subscription.SubscriptionRepository;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import javax.inject.Provider;

public final class StartSubscriptionUseCase_Factory implements ScopedProvider {
  private Provider<SubscriptionRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new StartSubscriptionUseCase(repositoryProvider.get());
      // Callers receive the instance with analytics already assigned.
      instance.analytics = analyticsProvider.get();
    return instance;
  }
}
