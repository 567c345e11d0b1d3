/*
 * Builds an ActivatePosUseCase from a PosRepository and then sets its analytics field from the
 * EventTracker provider. Each get() call returns a new instance.
 */
package com.lorvonix.domain.usecase.activatepos;

import app.analytics.EventTracker;

import dagger.internal.Factory;

import app.pos.PosRepository;

import javax.inject.Provider;

public final class ActivatePosUseCase_Factory implements Factory {
  private Provider<EventTracker> analyticsProvider;

  private Provider<PosRepository> repositoryProvider;

  @Override
  public final Object get() {
    ActivatePosUseCase instance = new ActivatePosUseCase(repositoryProvider.get());
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
