package com.lorvonix.domain.usecase.canceltrip;

import app.analytics.EventTracker;
import provider.InstanceProvider;

/**
 * Holds only the analytics provider, the one field set after construction.
 */
public final class CancelTripUseCase_MembersInjector {
  private InstanceProvider<EventTracker> analyticsProvider;
}
