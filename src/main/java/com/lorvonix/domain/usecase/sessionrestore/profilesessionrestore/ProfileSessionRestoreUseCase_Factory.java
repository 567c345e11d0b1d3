/*
 * Builds a new ProfileSessionRestoreUseCase on each get() call from four provider values passed to
 * the constructor, then sets its analytics field from a fifth provider before returning it as
 * Object.
 */
package com.lorvonix.domain.usecase.sessionrestore.profilesessionrestore;

import app.analytics.EventTracker;
import app.driver.TextValue;
import app.injection.ScopedProvider;
import app.resources.ResourceProvider;
import app.trip.TripManager;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import config.AppConfigRepository;
import javax.inject.Provider;

public final class ProfileSessionRestoreUseCase_Factory implements ScopedProvider {
  private Provider<TextValue> socketIDProvider;

  private Provider<ResourceProvider> resourcesProvider;

  private Provider<TripManager> tripManagerProvider;

  private Provider<AppConfigRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new ProfileSessionRestoreUseCase(socketIDProvider.get(), resourcesProvider.get(), tripManagerProvider.get(), repositoryProvider.get());
      // This runs after construction, so the constructor cannot rely on this factory having set
      // analytics yet.
      instance.analytics = analyticsProvider.get();
    return instance;
  }
}
