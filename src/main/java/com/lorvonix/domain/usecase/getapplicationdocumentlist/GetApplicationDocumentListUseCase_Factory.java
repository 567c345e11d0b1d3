/*
 * Builds a new GetApplicationDocumentListUseCase on each get() call, constructing it with the
 * candidate repository and then setting its analytics tracker.
 */
package com.lorvonix.domain.usecase.getapplicationdocumentlist;

import javax.inject.Provider;

import app.analytics.EventTracker;
import candidate.repository.CandidateRepository;
import app.injection.ScopedProvider;

public final class GetApplicationDocumentListUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<CandidateRepository> repositoryProvider;

  @Override
  public final Object get() {
    GetApplicationDocumentListUseCase instance = new GetApplicationDocumentListUseCase(repositoryProvider.get());

    // The tracker is assigned only after the constructor returns, so the constructor cannot rely
    // on this factory having set it.
    instance.analytics = analyticsProvider.get();


    return instance;
  }
}
