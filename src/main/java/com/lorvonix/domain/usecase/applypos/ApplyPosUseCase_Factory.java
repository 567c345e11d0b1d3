/*
 * Builds an ApplyPosUseCase from a SessionManager2 and a PosRepository, then sets its analytics
 * field. Every get() call yields a new instance.
 */
package com.lorvonix.domain.usecase.applypos;

import app.analytics.EventTracker;

import dagger.internal.Factory;

import app.manager.SessionManager2;

import app.pos.PosRepository;

import javax.inject.Provider;

public final class ApplyPosUseCase_Factory implements Factory {
  private Provider<EventTracker> analyticsProvider;

  private Provider<SessionManager2> sessionManagerProvider;

  private Provider<PosRepository> repositoryProvider;

  @Override
  public final Object get() {
    // Arguments follow the constructor's parameter order, not the order the fields are declared.
    ApplyPosUseCase instance = new ApplyPosUseCase(sessionManagerProvider.get(), repositoryProvider.get());
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
