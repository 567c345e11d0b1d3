/*
 * Keeps one analytics tracker provider field and nothing else.
 */
package com.lorvonix.domain.usecase.getloyalty;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class GetLoyaltyUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
