/*
 * Every get() call creates a CompleteApplicationUseCase around the candidate repository, then
 * assigns the event tracker to its analytics field.
 */
package com.lorvonix.domain.usecase.completeapplication;

import app.analytics.EventTracker;
import candidate.repository.CandidateRepository;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompleteApplicationUseCase_Factory implements Factory {
  private Provider<CandidateRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new CompleteApplicationUseCase(repositoryProvider.get());
    // Analytics is filled only after the constructor completes, so the constructor cannot use it.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
