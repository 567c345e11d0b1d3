/*
 * Builds a GetDailyRevenuesUseCase from a RevenueRepository and a GetDailyRevenuesResultMapper,
 * passed to the constructor in that order, then assigns an EventTracker to its analytics field
 * after construction and returns it as Object.
 */
package com.lorvonix.domain.usecase.getdailyrevenues;

import app.analytics.EventTracker;
import javax.inject.Provider;
import app.injection.ScopedProvider;
import app.revenue.RevenueRepository;

public final class GetDailyRevenuesUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<RevenueRepository> repositoryProvider;

  private Provider<GetDailyRevenuesResultMapper> resultMapperProvider;

  @Override
  public final Object get() {
    GetDailyRevenuesUseCase provided = new GetDailyRevenuesUseCase(repositoryProvider.get(), resultMapperProvider.get());
    provided.analytics = analyticsProvider.get();
    return provided;
  }
}
