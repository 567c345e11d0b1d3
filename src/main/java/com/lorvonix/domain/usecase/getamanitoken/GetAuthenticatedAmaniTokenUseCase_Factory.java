/*
 * Builds a new GetAuthenticatedAmaniTokenUseCase on each get() call, constructing it with the
 * profile repository rather than a candidate repository, then setting its analytics tracker.
 */
package com.lorvonix.domain.usecase.getamanitoken;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.injection.ScopedProvider;
import repository.ProfileRepository;

public final class GetAuthenticatedAmaniTokenUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  @Override
  public final Object get() {
    GetAuthenticatedAmaniTokenUseCase instance = new GetAuthenticatedAmaniTokenUseCase(profileRepositoryProvider.get());

    // The tracker is assigned only after the constructor returns, so the constructor cannot rely
    // on this factory having set it.
    instance.analytics = analyticsProvider.get();


    return instance;
  }
}
