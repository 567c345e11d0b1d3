/*
 * Builds a GridMapUseCase from a CandidateFormState and an AppConfigRepository, each taken from
 * its provider per call. No analytics field is set after construction here.
 */
package com.lorvonix.domain.usecase.gridmap;

import config.AppConfigRepository;

import app.injection.ScopedProvider;

import javax.inject.Provider;

import candidate.onboarding.CandidateFormState;

public final class GridMapUseCase_Factory implements ScopedProvider {
  private Provider<CandidateFormState> optionsProvider;

  private Provider<AppConfigRepository> initRepositoryProvider;

  @Override
  public final Object get() {
    return new GridMapUseCase(optionsProvider.get(), initRepositoryProvider.get());
  }
}
