/*
 * Holds only an event tracker provider; no methods are declared.
 */
package com.lorvonix.domain.usecase.logout;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class LogoutUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
