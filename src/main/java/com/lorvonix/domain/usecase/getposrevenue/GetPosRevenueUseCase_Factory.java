/*
 * Creates a GetPosRevenueUseCase on each get() call from a PosRepository, then fills the inherited
 * analytics field, in the same way as the receipt factory.
 */
package com.lorvonix.domain.usecase.getposrevenue;

import app.analytics.EventTracker;
import app.pos.PosRepository;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class GetPosRevenueUseCase_Factory implements ScopedProvider {
  private Provider<PosRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetPosRevenueUseCase(repositoryProvider.get());
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
