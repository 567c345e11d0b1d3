package com.lorvonix.domain.usecase.createcandidate;

import app.analytics.EventTracker;
import javax.inject.Provider;

/**
 * Keeps the EventTracker provider meant for the use case's analytics field.
 */
public final class CreateCandidateUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
