/*
 * Holds the event-tracker provider that matches the analytics field the factory fills after
 * construction.
 */
package com.lorvonix.domain.usecase.mergeupdatepreferencesgetprofile;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class MergeUpdatePreferencesGetProfileUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
