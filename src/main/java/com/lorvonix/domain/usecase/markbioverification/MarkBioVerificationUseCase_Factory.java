/*
 * Builds a new MarkBioVerificationUseCase around the profile repository, then sets its analytics
 * field.
 */
package com.lorvonix.domain.usecase.markbioverification;

import javax.inject.Provider;

import app.analytics.EventTracker;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import repository.ProfileRepository;

import app.injection.ScopedProvider;

public final class MarkBioVerificationUseCase_Factory implements ScopedProvider {
  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance =
        new MarkBioVerificationUseCase(profileRepositoryProvider.get());
    // The tracker is set after the constructor returns, on the field inherited from
    // BaseApiUseCase.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
