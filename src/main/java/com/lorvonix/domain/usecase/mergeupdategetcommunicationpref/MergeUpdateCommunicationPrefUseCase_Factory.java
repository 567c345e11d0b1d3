/*
 * Builds a MergeUpdateCommunicationPrefUseCase on demand by pulling an update use case and a get
 * use case from their providers and passing both to its constructor.
 */
package com.lorvonix.domain.usecase.mergeupdategetcommunicationpref;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.getcommunicationprefs.GetCommunicationPrefsUseCase;
import com.lorvonix.domain.usecase.updatecommunicationpref.UpdateCommunicationPrefsUseCase;

import app.injection.ScopedProvider;

public final class MergeUpdateCommunicationPrefUseCase_Factory implements ScopedProvider {
  private Provider<UpdateCommunicationPrefsUseCase> updateCommunicationPrefsUseCaseProvider;

  private Provider<GetCommunicationPrefsUseCase> getCommunicationPrefsUseCaseProvider;

  @Override
  public Object get() {
    // Each call constructs a new object; the update provider is read before the get provider,
    // matching the constructor's parameter order.
    return new MergeUpdateCommunicationPrefUseCase(updateCommunicationPrefsUseCaseProvider.get(), getCommunicationPrefsUseCaseProvider.get());
  }
}
