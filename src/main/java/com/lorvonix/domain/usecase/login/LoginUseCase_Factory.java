/*
 * Builds a LoginUseCase from six constructor dependencies and then sets its analytics field. The
 * dependencies are the encrypted store, the auth repository, the session store, init parameters,
 * local storage and the LoginResultMapper. Each get() call creates a fresh instance.
 */
package com.lorvonix.domain.usecase.login;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.auth.repository.AuthRepository;
import app.feedback2.InitParamProvider;
import app.preferences.LocalStorage;
import app.security.EncryptedStore;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import session.SessionStore;

import app.injection.ScopedProvider;

public final class LoginUseCase_Factory implements ScopedProvider {
  private Provider<AuthRepository> repositoryProvider;

  private Provider<SessionStore> tokenProvider;

  private Provider<InitParamProvider> initProvider;

  private Provider<EncryptedStore> cryptoProvider;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<LoginResultMapper> loginResultMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // Arguments follow the constructor's parameter order rather than the field order, so the
    // encrypted store comes first; swapping two of them breaks the constructor call.
    BaseApiUseCase instance =
        new LoginUseCase(
            cryptoProvider.get(),
            repositoryProvider.get(),
            tokenProvider.get(),
            initProvider.get(),
            localStorageProvider.get(),
            loginResultMapperProvider.get());
    // The tracker is assigned only after the constructor returns.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
