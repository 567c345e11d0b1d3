/*
 * Holds only an event tracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.markbioverification;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class MarkBioVerificationUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
