/*
 * Holds only a Provider of EventTracker, matching the analytics field's type.
 */
package com.lorvonix.domain.usecase.unavailable;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class UnavailableUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
