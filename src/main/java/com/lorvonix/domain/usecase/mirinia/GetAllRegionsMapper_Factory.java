/*
 * Builds a new GetAllRegionsMapper on each get() call, passing the CandidateFormState and the
 * LocationProvider taken from its two providers to the constructor in that order.
 */
package com.lorvonix.domain.usecase.mirinia;

import app.location2.LocationProvider;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import candidate.onboarding.CandidateFormState;

public final class GetAllRegionsMapper_Factory implements ScopedProvider {
  private Provider<CandidateFormState> optionsProvider;

  private Provider<LocationProvider> locationProvider;

  @Override
  public final Object get() {
    return new GetAllRegionsMapper(optionsProvider.get(), locationProvider.get());
  }
}
