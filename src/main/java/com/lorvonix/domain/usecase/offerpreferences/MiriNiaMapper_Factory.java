/*
 * Builds a MiriNiaMapper from the candidate form state, whose value is read from its provider on
 * each get call.
 */
package com.lorvonix.domain.usecase.offerpreferences;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import candidate.onboarding.CandidateFormState;

public final class MiriNiaMapper_Factory implements ScopedProvider {
  private Provider<CandidateFormState> optionsProvider;

  @Override
  public Object get() {
    return new MiriNiaMapper(optionsProvider.get());
  }
}
