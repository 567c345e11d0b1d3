package com.lorvonix.domain.usecase.dranebex.gettoken;

import javax.inject.Provider;

import api.KustomerApiService;

import dranebex.DranebexManager;

/**
 * Builds a GetDranebexTokenUseCase on each get call from a KustomerApiService and a
 * DranebexManager. Each is taken from its provider at call time and passed to the constructor in
 * that order, so the factory keeps no instances of its own.
 */
public final class GetDranebexTokenUseCase_Factory implements Provider<GetDranebexTokenUseCase> {
  private final Provider<KustomerApiService> dranebexApiServiceProvider;

  private final Provider<DranebexManager> dranebexManagerProvider;

  public GetDranebexTokenUseCase_Factory(
      Provider<KustomerApiService> dranebexApiServiceProvider,
      Provider<DranebexManager> dranebexManagerProvider) {
    this.dranebexApiServiceProvider = dranebexApiServiceProvider;
    this.dranebexManagerProvider = dranebexManagerProvider;
  }

  @Override
  public GetDranebexTokenUseCase get() {
    return new GetDranebexTokenUseCase(dranebexApiServiceProvider.get(), dranebexManagerProvider.get());
  }
}
