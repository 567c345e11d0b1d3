/*
 * Each get() call constructs a new GetCancelReasonsUseCase around the subscription repository,
 * then fills its inherited analytics field before returning it as a plain Object.
 */
package com.lorvonix.domain.usecase.cancelsubscription;

import app.analytics.EventTracker;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.subscription.SubscriptionRepository;

public final class GetCancelReasonsUseCase_Factory implements Factory {
  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetCancelReasonsUseCase(subscriptionRepositoryProvider.get());
    // Set after the constructor returns, so the tracker is unavailable during construction.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
