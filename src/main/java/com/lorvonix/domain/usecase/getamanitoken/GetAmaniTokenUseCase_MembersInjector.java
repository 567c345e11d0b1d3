/*
 * Holds a provider of the event tracker used for analytics.
 */
package com.lorvonix.domain.usecase.getamanitoken;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class GetAmaniTokenUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
