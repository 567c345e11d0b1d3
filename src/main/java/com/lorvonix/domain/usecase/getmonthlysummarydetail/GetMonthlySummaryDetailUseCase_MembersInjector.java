/*
 * Holds only the analytics tracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.getmonthlysummarydetail;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class GetMonthlySummaryDetailUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
