/*
 * Builds a PosActivationPagesUseCase from the PosRepository, then sets its analytics field from
 * the event-tracker provider before returning it.
 */
package com.lorvonix.domain.usecase.posactivationpages;

import javax.inject.Provider;

import app.analytics.EventTracker;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

import app.pos.PosRepository;

public final class PosActivationPagesUseCase_Factory implements ScopedProvider {
  private Provider<PosRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public Object get() {
    BaseApiUseCase instance = new PosActivationPagesUseCase(repositoryProvider.get());
    // Assigned after the constructor finishes, so the constructor cannot rely on analytics being
    // present.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
