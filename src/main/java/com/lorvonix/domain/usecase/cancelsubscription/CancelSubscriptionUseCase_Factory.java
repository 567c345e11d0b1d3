/*
 * Builds a fresh CancelSubscriptionUseCase on each get() call, feeding the subscription repository
 * to its constructor and then attaching the event tracker.
 */
package com.lorvonix.domain.usecase.cancelsubscription;

import app.analytics.EventTracker;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.subscription.SubscriptionRepository;

public final class CancelSubscriptionUseCase_Factory implements Factory {
  private Provider<SubscriptionRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new CancelSubscriptionUseCase(repositoryProvider.get());
    // The tracker is assigned only after construction, so the constructor itself runs before any
    // tracker is attached.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
