/*
 * Builds a GetCommunicationPrefsUseCase on each get() call, passing a ProfileRepository to its
 * constructor and then assigning the EventTracker to analytics, so analytics is unset while the
 * constructor runs.
 */
package com.lorvonix.domain.usecase.getcommunicationprefs;

import app.analytics.EventTracker;
import javax.inject.Provider;
import app.injection.ScopedProvider;
import repository.ProfileRepository;

public final class GetCommunicationPrefsUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<ProfileRepository> repositoryProvider;

  @Override
  public final Object get() {
    GetCommunicationPrefsUseCase provided = new GetCommunicationPrefsUseCase(repositoryProvider.get());
    provided.analytics = analyticsProvider.get();
    return provided;
  }
}
