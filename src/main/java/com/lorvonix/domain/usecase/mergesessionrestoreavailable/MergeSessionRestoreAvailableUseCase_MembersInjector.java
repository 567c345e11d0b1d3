/*
 * Holds only an event tracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.mergesessionrestoreavailable;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class MergeSessionRestoreAvailableUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
