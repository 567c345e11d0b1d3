/*
 * Holds a provider of the event tracker used for analytics.
 */
package com.lorvonix.domain.usecase.finalizetrip;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class GetTipAmountUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
