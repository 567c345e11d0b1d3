/*
 * Holds only an event tracker provider; no methods are declared.
 */
package com.lorvonix.domain.usecase.mergeunavailablesessionrestore;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class MergeSessionRestoreUnavailableUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
