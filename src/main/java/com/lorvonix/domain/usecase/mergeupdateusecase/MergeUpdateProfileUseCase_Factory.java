/*
 * Builds a MergeUpdateProfileUseCase from a profile getter and a profile updater, each pulled from
 * its provider when get runs.
 */
package com.lorvonix.domain.usecase.mergeupdateusecase;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase;
import com.lorvonix.domain.usecase.updateprofile.UpdateProfileUseCase;

import app.injection.ScopedProvider;

public final class MergeUpdateProfileUseCase_Factory implements ScopedProvider {
  private Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private Provider<GetProfileUseCase> getProfileUseCaseProvider;

  @Override
  public Object get() {
    // The getter is passed first and the updater second, opposite to the field order, because that
    // is the order the constructor takes them.
    return new MergeUpdateProfileUseCase(getProfileUseCaseProvider.get(), updateProfileUseCaseProvider.get());
  }
}
