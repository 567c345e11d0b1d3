/*
 * Builds a new GetMonthlyRevenuesUseCase on each get() call from the revenue repository, then sets
 * its analytics tracker.
 */
package com.lorvonix.domain.usecase.getmonthlyrevenues;

import app.analytics.EventTracker;
import app.revenue.RevenueRepository;
import javax.inject.Provider;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import app.injection.ScopedProvider;

public final class GetMonthlyRevenuesUseCase_Factory implements ScopedProvider {
  private Provider<RevenueRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetMonthlyRevenuesUseCase(repositoryProvider.get());
    // This is set after construction, so the constructor runs before the tracker is present.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
