/*
 * Builds a MergeLoginUseCase from three other use cases: login, get-profile and get-options,
 * passed in that order. LoginUseCase is the type built by LoginUseCase_Factory in the login
 * package.
 */
package com.lorvonix.domain.usecase.mergeloginusecase;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.getoptions.GetOptionsUseCase;
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase;
import com.lorvonix.domain.usecase.login.LoginUseCase;

import app.injection.ScopedProvider;

public final class MergeLoginUseCase_Factory implements ScopedProvider {
  private Provider<LoginUseCase> loginUseCaseProvider;

  private Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private Provider<GetOptionsUseCase> optionsUseCaseProvider;

  @Override
  public final Object get() {
    // No analytics field is set here.
    return new MergeLoginUseCase(
        loginUseCaseProvider.get(),
        getProfileUseCaseProvider.get(),
        optionsUseCaseProvider.get());
  }
}
