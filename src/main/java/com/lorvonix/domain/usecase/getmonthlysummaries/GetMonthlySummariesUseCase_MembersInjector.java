/*
 * Has a single analytics tracker provider field and no methods.
 */
package com.lorvonix.domain.usecase.getmonthlysummaries;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class GetMonthlySummariesUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
