/*
 * Builds a MergeUpdatePreferencesGetProfileUseCase from a preferences-update use case and a
 * profile use case, then fills its analytics field from the event-tracker provider. Only after
 * that is the object handed to the caller.
 */
package com.lorvonix.domain.usecase.mergeupdatepreferencesgetprofile;

import javax.inject.Provider;

import app.analytics.EventTracker;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase;
import com.lorvonix.domain.usecase.updatepreferences.UpdatePreferencesUseCase;

import app.injection.ScopedProvider;

public final class MergeUpdatePreferencesGetProfileUseCase_Factory implements ScopedProvider {
  private Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider;

  private Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public Object get() {
    BaseApiUseCase instance = new MergeUpdatePreferencesGetProfileUseCase(updatePreferencesUseCaseProvider.get(), getProfileUseCaseProvider.get());
    // Analytics is assigned after the constructor returns, so code in the constructor sees the
    // field unset; callers of get receive the object with it filled.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
