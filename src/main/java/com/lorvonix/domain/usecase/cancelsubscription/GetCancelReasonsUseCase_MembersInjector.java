/*
 * Holds one field: a provider of the event tracker type that analytics receives.
 */
package com.lorvonix.domain.usecase.cancelsubscription;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class GetCancelReasonsUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
