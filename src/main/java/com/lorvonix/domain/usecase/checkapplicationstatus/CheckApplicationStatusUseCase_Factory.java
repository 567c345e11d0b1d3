/*
 * Builds a CheckApplicationStatusUseCase around the candidate repository on each get() call, then
 * assigns the event tracker to its inherited analytics field.
 */
package com.lorvonix.domain.usecase.checkapplicationstatus;

import app.analytics.EventTracker;
import candidate.repository.CandidateRepository;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckApplicationStatusUseCase_Factory implements Factory {
  private Provider<CandidateRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new CheckApplicationStatusUseCase(repositoryProvider.get());
    // This happens after construction, so the constructor runs without a tracker.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
