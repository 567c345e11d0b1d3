/*
 * Builds a new EnableCommunicationPrefUseCase on each get() call from a ProfileRepository, then
 * sets its inherited analytics field from the EventTracker provider.
 */
package com.lorvonix.domain.usecase.enablecommunicationpref;

import app.analytics.EventTracker;
import javax.inject.Provider;
import app.injection.ScopedProvider;
import repository.ProfileRepository;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

public final class EnableCommunicationPrefUseCase_Factory implements ScopedProvider {
  private Provider<ProfileRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance =
        new EnableCommunicationPrefUseCase(repositoryProvider.get());
    // Set after construction, so the constructor cannot depend on the tracker.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
