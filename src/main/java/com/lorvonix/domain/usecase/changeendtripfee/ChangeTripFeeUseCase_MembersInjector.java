/*
 * Carries one provider field for the event tracker and nothing else.
 */
package com.lorvonix.domain.usecase.changeendtripfee;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class ChangeTripFeeUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
