package com.lorvonix.domain.usecase.checkoffer;

import app.analytics.EventTracker;
import provider.InstanceProvider;

/**
 * Holds only the analytics provider, the one field set after construction.
 */
public final class CheckOffer_MembersInjector {
  private InstanceProvider<EventTracker> analyticsProvider;
}
