/*
 * Builds a GetCandidatePersonalInfoUseCase on each get() call: the CandidateRepository goes into
 * the constructor, then the EventTracker is assigned to its analytics field, so the constructor
 * runs before analytics is set.
 */
package com.lorvonix.domain.usecase.getcandidatepersonalinfo;

import app.analytics.EventTracker;
import candidate.repository.CandidateRepository;
import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class GetCandidatePersonalInfoUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<CandidateRepository> repositoryProvider;

  @Override
  public final Object get() {
    GetCandidatePersonalInfoUseCase provided = new GetCandidatePersonalInfoUseCase(repositoryProvider.get());
    provided.analytics = analyticsProvider.get();
    return provided;
  }
}
