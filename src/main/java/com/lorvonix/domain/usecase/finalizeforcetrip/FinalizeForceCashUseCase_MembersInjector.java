/*
 * Declares only an EventTracker provider, matching the use case's inherited analytics member.
 */
package com.lorvonix.domain.usecase.finalizeforcetrip;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class FinalizeForceCashUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
