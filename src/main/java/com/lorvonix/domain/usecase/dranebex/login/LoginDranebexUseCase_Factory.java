package com.lorvonix.domain.usecase.dranebex.login;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.dranebex.gettoken.GetDranebexTokenUseCase;

import dranebex.DranebexManager;

/**
 * Produces a LoginDranebexUseCase on each get call, pairing a DranebexManager with a
 * GetDranebexTokenUseCase. The token use case comes from its own provider. If that provider is a
 * factory like GetDranebexTokenUseCase_Factory, a fresh token use case is built for every login
 * use case.
 */
public final class LoginDranebexUseCase_Factory implements Provider<LoginDranebexUseCase> {
  private final Provider<DranebexManager> dranebexManagerProvider;

  private final Provider<GetDranebexTokenUseCase> getDranebexTokenUseCaseProvider;

  public LoginDranebexUseCase_Factory(Provider<DranebexManager> dranebexManagerProvider,
      Provider<GetDranebexTokenUseCase> getDranebexTokenUseCaseProvider) {
    this.dranebexManagerProvider = dranebexManagerProvider;
    this.getDranebexTokenUseCaseProvider = getDranebexTokenUseCaseProvider;
  }

  @Override
  public LoginDranebexUseCase get() {
    return new LoginDranebexUseCase(dranebexManagerProvider.get(), getDranebexTokenUseCaseProvider.get());
  }
}
