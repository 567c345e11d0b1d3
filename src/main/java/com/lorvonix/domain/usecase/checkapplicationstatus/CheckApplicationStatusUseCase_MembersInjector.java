/*
 * Holds a single provider that supplies the event tracker for analytics.
 */
package com.lorvonix.domain.usecase.checkapplicationstatus;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class CheckApplicationStatusUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
