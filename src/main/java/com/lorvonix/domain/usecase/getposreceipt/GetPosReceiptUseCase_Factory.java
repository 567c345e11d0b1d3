/*
 * Creates a GetPosReceiptUseCase on each get() call, constructing it with a PosRepository and then
 * setting its analytics field to the EventTracker from the second provider.
 */
package com.lorvonix.domain.usecase.getposreceipt;

import app.analytics.EventTracker;
import app.pos.PosRepository;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class GetPosReceiptUseCase_Factory implements ScopedProvider {
  private Provider<PosRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetPosReceiptUseCase(repositoryProvider.get());
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
