/*
 * Assembles an InitUseCase from six dependencies, each fetched from its own provider on every
 * get() call. It then assigns the instance's analytics field and returns it as the use case.
 */
package com.lorvonix.domain.usecase.init;

import app.analytics.EventTracker;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import config.AppConfigRepository;

import app.driver.UniqueId;

import app.injection.ScopedProvider;

import app.feedback2.InitParamProvider;

import javax.inject.Provider;

import app.location2.LocationProvider;

import app.manager.ConnectionState;

import app.preferences.LocalStorage;

public final class InitUseCase_Factory implements ScopedProvider {
  private Provider<UniqueId> uniqueIdProvider;

  private Provider<AppConfigRepository> repositoryProvider;

  private Provider<InitParamProvider> initProvider;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<ConnectionState> phoneStateManagerProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // Arguments are passed by position in exactly this order; the ConnectionState comes from the
    // field named phoneStateManagerProvider.
    BaseApiUseCase instance = new InitUseCase(uniqueIdProvider.get(), repositoryProvider.get(), initProvider.get(), localStorageProvider.get(), locationProvider.get(), phoneStateManagerProvider.get());
    // This is assigned after construction, so the constructor cannot read analytics from this
    // factory.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
