/*
 * Wraps the subscription repository in a new CheckSubscriptionUseCase per get() call and then sets
 * its analytics tracker.
 */
package com.lorvonix.domain.usecase.checksubscription;

import app.analytics.EventTracker;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.subscription.SubscriptionRepository;

public final class CheckSubscriptionUseCase_Factory implements Factory {
  private Provider<SubscriptionRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new CheckSubscriptionUseCase(repositoryProvider.get());
    // Done after the constructor, so construction proceeds before the tracker is on the instance.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
