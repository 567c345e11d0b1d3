/*
 * Holds the EventTracker provider matching CancelSmartRouteUseCase's analytics field.
 */
package com.lorvonix.domain.usecase.cancelsmartroute;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class CancelSmartRouteUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
