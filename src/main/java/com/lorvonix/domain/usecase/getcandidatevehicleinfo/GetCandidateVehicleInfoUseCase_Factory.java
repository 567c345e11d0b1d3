/*
 * Builds a GetCandidateVehicleInfoUseCase on each get() call: the CandidateRepository goes into
 * the constructor, then the EventTracker is assigned to its analytics field, so the constructor
 * runs before analytics is set.
 */
package com.lorvonix.domain.usecase.getcandidatevehicleinfo;

import app.analytics.EventTracker;
import candidate.repository.CandidateRepository;
import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class GetCandidateVehicleInfoUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<CandidateRepository> repositoryProvider;

  @Override
  public final Object get() {
    GetCandidateVehicleInfoUseCase provided = new GetCandidateVehicleInfoUseCase(repositoryProvider.get());
    provided.analytics = analyticsProvider.get();
    return provided;
  }
}
