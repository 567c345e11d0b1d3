/*
 * Declares only an EventTracker provider, matching the use case's inherited analytics member.
 */
package com.lorvonix.domain.usecase.createsmartroute;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class CreateSmartRouteUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
