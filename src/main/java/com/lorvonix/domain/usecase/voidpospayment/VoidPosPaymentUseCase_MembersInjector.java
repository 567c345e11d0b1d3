/*
 * Holds only a provider of the event tracker and declares no methods.
 */
package com.lorvonix.domain.usecase.voidpospayment;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class VoidPosPaymentUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
