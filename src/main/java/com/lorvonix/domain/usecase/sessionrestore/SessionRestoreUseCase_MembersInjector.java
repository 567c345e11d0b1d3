/*
 * Holds a single EventTracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.sessionrestore;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class SessionRestoreUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
