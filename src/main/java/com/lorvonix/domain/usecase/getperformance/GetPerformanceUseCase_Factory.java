/*
 * Creates a GetPerformanceUseCase each time get() runs: the ProfileRepository from the first
 * provider goes into the constructor, and the EventTracker from the second is then stored in the
 * analytics field.
 */
package com.lorvonix.domain.usecase.getperformance;

import app.analytics.EventTracker;
import repository.ProfileRepository;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class GetPerformanceUseCase_Factory implements ScopedProvider {
  private Provider<ProfileRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetPerformanceUseCase(repositoryProvider.get());
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
