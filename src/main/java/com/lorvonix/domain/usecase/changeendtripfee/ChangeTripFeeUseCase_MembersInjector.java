package com.lorvonix.domain.usecase.changeendtripfee;

import app.analytics.EventTracker;
import provider.InstanceProvider;

/**
 * Holds only the analytics provider, the one field set after construction.
 */
public final class ChangeTripFeeUseCase_MembersInjector {
  private InstanceProvider<EventTracker> analyticsProvider;
}
