/*
 * Creates a GetWeeklyRevenuesUseCase backed by a RevenueRepository, then assigns its analytics
 * field from an EventTracker provider before returning it.
 */
package com.lorvonix.domain.usecase.getweeklyrevenues;

import app.analytics.EventTracker;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

import javax.inject.Provider;

import app.revenue.RevenueRepository;

public final class GetWeeklyRevenuesUseCase_Factory implements ScopedProvider {
  private Provider<RevenueRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetWeeklyRevenuesUseCase(repositoryProvider.get());
    // This is set after construction, so the constructor cannot see analytics from here.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
