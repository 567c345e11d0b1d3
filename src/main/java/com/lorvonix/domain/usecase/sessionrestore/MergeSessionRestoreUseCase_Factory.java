package com.lorvonix.domain.usecase.sessionrestore;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase;

import app.injection.ScopedProvider;

/**
 * Makes a MergeSessionRestoreUseCase from a GetProfileUseCase and a SessionRestoreUseCase. The
 * constructor stores the two providers, and each get() call fetches both use cases and passes them
 * in that order to a new instance.
 */
public final class MergeSessionRestoreUseCase_Factory implements ScopedProvider {
  private Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private Provider<SessionRestoreUseCase> sessionRestoreUseCaseProvider;

  /**
   * Only stores the providers; neither is called here, so no use case is created until get() runs.
   */
  public MergeSessionRestoreUseCase_Factory(
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<SessionRestoreUseCase> sessionRestoreUseCaseProvider) {
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.sessionRestoreUseCaseProvider = sessionRestoreUseCaseProvider;
  }

  @Override
  public final Object get() {
    return new MergeSessionRestoreUseCase(getProfileUseCaseProvider.get(), sessionRestoreUseCaseProvider.get());
  }
}
