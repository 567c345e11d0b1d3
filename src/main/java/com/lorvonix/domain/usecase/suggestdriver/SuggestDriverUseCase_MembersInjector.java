/*
 * Holds only a Provider of EventTracker, matching the analytics field's type.
 */
package com.lorvonix.domain.usecase.suggestdriver;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class SuggestDriverUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
