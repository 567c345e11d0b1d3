/*
 * Holds only a provider of EventTracker and declares no methods.
 */
package com.lorvonix.domain.usecase.getcurrentmonthlysummary;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class GetCurrentMonthlySummaryUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
