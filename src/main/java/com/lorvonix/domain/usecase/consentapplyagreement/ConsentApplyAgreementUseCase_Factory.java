/*
 * Builds a new ConsentApplyAgreementUseCase on each get() call from a CandidateRepository
 * provider, then sets the analytics field it inherits from BaseApiUseCase from a second provider.
 */
package com.lorvonix.domain.usecase.consentapplyagreement;

import app.analytics.EventTracker;
import candidate.repository.CandidateRepository;
import javax.inject.Provider;
import app.injection.ScopedProvider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

public final class ConsentApplyAgreementUseCase_Factory implements ScopedProvider {
  private Provider<CandidateRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance =
        new ConsentApplyAgreementUseCase(repositoryProvider.get());
    // Assigned only after construction, so the constructor cannot rely on this tracker.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
