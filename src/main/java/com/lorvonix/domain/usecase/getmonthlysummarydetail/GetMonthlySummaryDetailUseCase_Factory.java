/*
 * Builds a new GetMonthlySummaryDetailUseCase on each get() call from the ZReportRepository and
 * the detail mapper, then sets its analytics tracker.
 */
package com.lorvonix.domain.usecase.getmonthlysummarydetail;

import app.analytics.EventTracker;
import app.zreport.ZReportRepository;
import javax.inject.Provider;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import app.injection.ScopedProvider;

public final class GetMonthlySummaryDetailUseCase_Factory implements ScopedProvider {
  private Provider<ZReportRepository> repositoryProvider;

  private Provider<GetMonthlySummaryDetailMapper> getMonthlySummaryDetailMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // The repository goes first and the mapper second, and both providers are queried on every
    // call.
    BaseApiUseCase instance = new GetMonthlySummaryDetailUseCase(repositoryProvider.get(), getMonthlySummaryDetailMapperProvider.get());
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
