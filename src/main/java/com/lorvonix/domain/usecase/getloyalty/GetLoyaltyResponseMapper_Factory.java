/*
 * Returns a new GetLoyaltyResponseMapper on each get() call, built from the options state that its
 * only provider supplies.
 */
package com.lorvonix.domain.usecase.getloyalty;

import candidate.onboarding.CandidateFormState;
import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class GetLoyaltyResponseMapper_Factory implements ScopedProvider {
  private Provider<CandidateFormState> optionsProvider;

  @Override
  public final Object get() {
    return new GetLoyaltyResponseMapper(optionsProvider.get());
  }
}
