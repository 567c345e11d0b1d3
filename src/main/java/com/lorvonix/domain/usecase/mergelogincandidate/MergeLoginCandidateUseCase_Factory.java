/*
 * Builds a MergeLoginCandidateUseCase from two other use cases, with the create-candidate use case
 * passed first and the login-candidate use case second. Unlike the API use case factories, it sets
 * no analytics field.
 */
package com.lorvonix.domain.usecase.mergelogincandidate;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.createcandidate.CreateCandidateUseCase;
import com.lorvonix.domain.usecase.logincandidate.LoginCandidateUseCase;

import app.injection.ScopedProvider;

public final class MergeLoginCandidateUseCase_Factory implements ScopedProvider {
  private Provider<CreateCandidateUseCase> createCandidateUseCaseProvider;

  private Provider<LoginCandidateUseCase> candidateLoginUseCaseProvider;

  @Override
  public final Object get() {
    return new MergeLoginCandidateUseCase(
        createCandidateUseCaseProvider.get(), candidateLoginUseCaseProvider.get());
  }
}
