/*
 * Builds a GetSecretKeyUseCase from five constructor dependencies, then sets the analytics field
 * like the other BaseApiUseCase factories.
 */
package com.lorvonix.domain.usecase.getsecretkey;

import app.analytics.EventTracker;
import app.driver.DriverIdStore;
import app.driver.JwtDriverId;
import app.manager.SessionManager2;
import app.resources.ResourceProvider;
import repository.ProfileRepository;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class GetSecretKeyUseCase_Factory implements ScopedProvider {
  private Provider<ProfileRepository> repositoryProvider;

  private Provider<SessionManager2> sessionManagerProvider;

  private Provider<JwtDriverId> driverIDProvider;

  private Provider<DriverIdStore> tripIDProvider;

  private Provider<ResourceProvider> resourcesProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // Arguments go in this fixed order: ProfileRepository, SessionManager2, JwtDriverId,
    // DriverIdStore, ResourceProvider. The fields driverIDProvider and tripIDProvider supply the
    // two driver types.
    BaseApiUseCase instance = new GetSecretKeyUseCase(repositoryProvider.get(), sessionManagerProvider.get(), driverIDProvider.get(), tripIDProvider.get(), resourcesProvider.get());
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
