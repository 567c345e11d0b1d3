/*
 * Composes an ApplyAndActivatePosUseCase from an ApplyPosUseCase and an ActivatePosUseCase, each
 * taken from its own provider, then sets its EventTracker.
 */
package com.lorvonix.domain.usecase.applyandactivatepos;

import app.analytics.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.activatepos.ActivatePosUseCase;
import com.lorvonix.domain.usecase.applypos.ApplyPosUseCase;

public final class ApplyAndActivatePosUseCase_Factory implements Factory {
  private Provider<ApplyPosUseCase> applyPosUseCaseProvider;

  private Provider<ActivatePosUseCase> activatePosUseCaseProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    ApplyAndActivatePosUseCase instance = new ApplyAndActivatePosUseCase(applyPosUseCaseProvider.get(), activatePosUseCaseProvider.get());
    // The analytics field is filled after construction, so it is still unset while the constructor
    // body runs.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
