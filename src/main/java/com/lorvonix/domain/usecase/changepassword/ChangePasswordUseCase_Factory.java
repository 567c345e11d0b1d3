/*
 * Assembles a ChangePasswordUseCase from four constructor dependencies (auth repository, local
 * storage, session store and unique id), then assigns the event tracker to its analytics field,
 * once per get() call.
 */
package com.lorvonix.domain.usecase.changepassword;

import app.analytics.EventTracker;
import app.auth.repository.AuthRepository;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;
import app.driver.UniqueId;
import app.preferences.LocalStorage;
import javax.inject.Provider;
import session.SessionStore;

public final class ChangePasswordUseCase_Factory implements Factory {
  private Provider<AuthRepository> repositoryProvider;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<SessionStore> tokenProvider;

  private Provider<UniqueId> uniqueIDProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // Each provider is queried once here, in constructor parameter order: repository, local
    // storage, session store, then unique id.
    BaseApiUseCase instance = new ChangePasswordUseCase(repositoryProvider.get(), localStorageProvider.get(), tokenProvider.get(), uniqueIDProvider.get());
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
