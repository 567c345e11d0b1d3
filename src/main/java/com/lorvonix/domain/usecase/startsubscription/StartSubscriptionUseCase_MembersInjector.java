package com.lorvonix.domain.usecase.startsubscription;

import app.analytics.EventTracker;
import javax.inject.Provider;

/**
 * Holds only the analytics provider and declares no injection method.
 */
public final class StartSubscriptionUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
