/*
 * Builds a new CreateCandidateUseCase on each get() call from a SessionStore and a
 * CandidateRepository, then fills its inherited analytics field from the EventTracker provider.
 */
package com.lorvonix.domain.usecase.createcandidate;

import app.analytics.EventTracker;
import candidate.repository.CandidateRepository;
import javax.inject.Provider;
import app.injection.ScopedProvider;
import session.SessionStore;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

public final class CreateCandidateUseCase_Factory implements ScopedProvider {
  private Provider<CandidateRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  private Provider<SessionStore> tokenProvider;

  @Override
  public final Object get() {
    // The constructor takes the session store first and then the repository, which is the reverse
    // of the field declaration order above.
    BaseApiUseCase instance =
        new CreateCandidateUseCase(tokenProvider.get(), repositoryProvider.get());
    // Set after the constructor returns, so the constructor cannot depend on the tracker.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
