/*
 * Supplies a new StartTripResponseMapper on each get() call, built from the CandidateFormState and
 * ResourceProvider fetched from its two providers.
 */
package com.lorvonix.domain.usecase.accepttrip;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import candidate.onboarding.CandidateFormState;

import javax.inject.Provider;

public final class StartTripResponseMapper_Factory implements Factory {
  private Provider<CandidateFormState> optionsProvider;

  private Provider<ResourceProvider> resourcesProvider;

  @Override
  public final Object get() {
    return new StartTripResponseMapper(optionsProvider.get(), resourcesProvider.get());
  }
}
