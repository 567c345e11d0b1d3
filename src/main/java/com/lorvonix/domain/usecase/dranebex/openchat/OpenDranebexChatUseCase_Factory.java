package com.lorvonix.domain.usecase.dranebex.openchat;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.dranebex.login.LoginDranebexUseCase;

import app.driver.JwtDriverId;

import app.driver.DriverIdStore;

import dranebex.DranebexManager;

import app.manager.SessionManager2;

/**
 * Creates an OpenDranebexChatUseCase on each get call from five dependencies: a DranebexManager, a
 * LoginDranebexUseCase, a DriverIdStore, a JwtDriverId and a SessionManager2. Each is pulled from
 * its provider at call time and handed to the constructor in that order. The factory holds only
 * the providers, never the built objects.
 */
public final class OpenDranebexChatUseCase_Factory implements Provider<OpenDranebexChatUseCase> {
  private final Provider<DranebexManager> dranebexManagerProvider;

  private final Provider<LoginDranebexUseCase> dranebexLoginDranebexUseCaseProvider;

  private final Provider<DriverIdStore> tripIdProvider;

  private final Provider<JwtDriverId> driverIDProvider;

  private final Provider<SessionManager2> sessionManagerProvider;

  public OpenDranebexChatUseCase_Factory(Provider<DranebexManager> dranebexManagerProvider,
      Provider<LoginDranebexUseCase> dranebexLoginDranebexUseCaseProvider,
      Provider<DriverIdStore> tripIdProvider, Provider<JwtDriverId> driverIDProvider,
      Provider<SessionManager2> sessionManagerProvider) {
    this.dranebexManagerProvider = dranebexManagerProvider;
    this.dranebexLoginDranebexUseCaseProvider = dranebexLoginDranebexUseCaseProvider;
    this.tripIdProvider = tripIdProvider;
    this.driverIDProvider = driverIDProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OpenDranebexChatUseCase get() {
    // Argument order must match the constructor's parameter order. Java evaluates arguments left
    // to right, so any side effects of the providers' get calls happen in the order listed.
    return new OpenDranebexChatUseCase(dranebexManagerProvider.get(), dranebexLoginDranebexUseCaseProvider.get(), tripIdProvider.get(), driverIDProvider.get(), sessionManagerProvider.get());
  }
}
