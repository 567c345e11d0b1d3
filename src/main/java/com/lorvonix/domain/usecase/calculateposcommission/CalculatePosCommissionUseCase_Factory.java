/*
 * Builds a CalculatePosCommissionUseCase from a PosRepository and then sets its analytics field
 * from the EventTracker provider.
 */
package com.lorvonix.domain.usecase.calculateposcommission;

import app.analytics.EventTracker;

import dagger.internal.Factory;

import app.pos.PosRepository;

import javax.inject.Provider;

public final class CalculatePosCommissionUseCase_Factory implements Factory {
  private Provider<EventTracker> analyticsProvider;

  private Provider<PosRepository> repositoryProvider;

  @Override
  public final Object get() {
    CalculatePosCommissionUseCase instance = new CalculatePosCommissionUseCase(repositoryProvider.get());
    // This is set after construction, so the constructor cannot rely on analytics.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
