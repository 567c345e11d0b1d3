/*
 * Builds a new GetMonthlySummariesUseCase on each get() call from the ZReportRepository, then
 * assigns its analytics tracker.
 */
package com.lorvonix.domain.usecase.getmonthlysummaries;

import app.analytics.EventTracker;
import app.zreport.ZReportRepository;
import javax.inject.Provider;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import app.injection.ScopedProvider;

public final class GetMonthlySummariesUseCase_Factory implements ScopedProvider {
  private Provider<ZReportRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // The instance is returned as a plain Object but typed here as BaseApiUseCase, whose analytics
    // field the next line sets.
    BaseApiUseCase instance = new GetMonthlySummariesUseCase(repositoryProvider.get());
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
