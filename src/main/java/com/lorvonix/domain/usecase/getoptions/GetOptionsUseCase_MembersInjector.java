/*
 * Holds a single analytics tracker provider field and no methods.
 */
package com.lorvonix.domain.usecase.getoptions;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class GetOptionsUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
