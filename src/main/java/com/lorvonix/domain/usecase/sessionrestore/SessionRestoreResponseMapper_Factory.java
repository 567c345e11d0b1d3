/*
 * Builds a SessionRestoreResponseMapper from a CandidateFormState and a ResourceProvider. The
 * constructor keeps both providers, and every get() call asks each one for a value and passes the
 * two to a new mapper in that order.
 */
package com.lorvonix.domain.usecase.sessionrestore;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import candidate.onboarding.CandidateFormState;

import app.resources.ResourceProvider;

public final class SessionRestoreResponseMapper_Factory implements ScopedProvider {
  private Provider<CandidateFormState> optionsProvider;

  private Provider<ResourceProvider> resourcesProvider;

  /**
   * Stores the providers without calling them, so nothing is fetched until get().
   */
  public SessionRestoreResponseMapper_Factory(
      Provider<CandidateFormState> optionsProvider, Provider<ResourceProvider> resourcesProvider) {
    this.optionsProvider = optionsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final Object get() {
    return new SessionRestoreResponseMapper(optionsProvider.get(), resourcesProvider.get());
  }
}
