package com.lorvonix.domain.usecase.checkapplicationstatus;

import app.analytics.EventTracker;
import provider.InstanceProvider;

/**
 * Holds only the analytics provider, the one field set after construction.
 */
public final class CheckApplicationStatusUseCase_MembersInjector {
  private InstanceProvider<EventTracker> analyticsProvider;
}
