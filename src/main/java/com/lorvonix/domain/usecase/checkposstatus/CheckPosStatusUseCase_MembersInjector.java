/*
 * Holds one provider of the event tracker used for analytics.
 */
package com.lorvonix.domain.usecase.checkposstatus;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class CheckPosStatusUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
