/*
 * Declares only a provider of EventTracker, matching the inherited analytics member.
 */
package com.lorvonix.domain.usecase.finalizeforcetrip;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class FinalizePosTripUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
