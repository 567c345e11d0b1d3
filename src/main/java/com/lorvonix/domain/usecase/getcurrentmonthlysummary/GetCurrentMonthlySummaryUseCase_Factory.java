/*
 * Builds a GetCurrentMonthlySummaryUseCase on each get() call, passing a ZReportRepository to its
 * constructor and then assigning the EventTracker to analytics, so analytics is unset while the
 * constructor runs.
 */
package com.lorvonix.domain.usecase.getcurrentmonthlysummary;

import app.analytics.EventTracker;
import javax.inject.Provider;
import app.injection.ScopedProvider;
import app.zreport.ZReportRepository;

public final class GetCurrentMonthlySummaryUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<ZReportRepository> repositoryProvider;

  @Override
  public final Object get() {
    GetCurrentMonthlySummaryUseCase provided = new GetCurrentMonthlySummaryUseCase(repositoryProvider.get());
    provided.analytics = analyticsProvider.get();
    return provided;
  }
}
