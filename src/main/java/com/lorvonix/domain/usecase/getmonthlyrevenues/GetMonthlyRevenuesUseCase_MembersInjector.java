/*
 * Declares only an analytics tracker provider field, with no methods.
 */
package com.lorvonix.domain.usecase.getmonthlyrevenues;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class GetMonthlyRevenuesUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
