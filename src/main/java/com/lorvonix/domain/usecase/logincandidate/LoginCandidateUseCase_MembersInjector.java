/*
 * Holds only an event tracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.logincandidate;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class LoginCandidateUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
