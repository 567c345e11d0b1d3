package com.lorvonix.domain.usecase.checkposstatus;

import app.analytics.EventTracker;
import provider.InstanceProvider;

/**
 * Holds only the analytics provider, the one field set after construction.
 */
public final class CheckPosStatusUseCase_MembersInjector {
  private InstanceProvider<EventTracker> analyticsProvider;
}
