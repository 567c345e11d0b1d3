/*
 * Builds a MergeInitUseCase from an InitUseCase, a GetOptionsUseCase, a CandidateFormState and a
 * RemoteConfigInterface, each obtained from its provider when get() runs.
 */
package com.lorvonix.domain.usecase.init;

import com.lorvonix.domain.usecase.getoptions.GetOptionsUseCase;

import app.injection.ScopedProvider;

import javax.inject.Provider;

import candidate.onboarding.CandidateFormState;

import app.ui.actions.RemoteConfigInterface;

public final class MergeInitUseCase_Factory implements ScopedProvider {
  private Provider<InitUseCase> initUseCaseProvider;

  private Provider<GetOptionsUseCase> getOptionsUseCaseProvider;

  private Provider<CandidateFormState> optionsProvider;

  private Provider<RemoteConfigInterface> remoteConfigInterfaceProvider;

  @Override
  public final Object get() {
    // No analytics assignment follows, so the result is returned exactly as the constructor leaves
    // it.
    return new MergeInitUseCase(initUseCaseProvider.get(), getOptionsUseCaseProvider.get(), optionsProvider.get(), remoteConfigInterfaceProvider.get());
  }
}
