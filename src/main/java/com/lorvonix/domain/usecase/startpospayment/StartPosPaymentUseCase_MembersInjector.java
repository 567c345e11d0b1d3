/*
 * Declares a single Provider of EventTracker, the type used for the analytics field.
 */
package com.lorvonix.domain.usecase.startpospayment;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class StartPosPaymentUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
