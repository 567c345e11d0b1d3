/*
 * Holds only a provider for the analytics tracker and has no methods.
 */
package com.lorvonix.domain.usecase.getfeedback;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class GetFeedbackUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
