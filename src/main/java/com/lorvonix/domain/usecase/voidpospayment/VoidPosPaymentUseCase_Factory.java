/*
 * Builds a VoidPosPaymentUseCase from the POS repository and the location provider, then sets the
 * analytics tracker on its base-class field and returns the instance typed as Object.
 */
package com.lorvonix.domain.usecase.voidpospayment;

import app.analytics.EventTracker;
import app.injection.ScopedProvider;
import app.location2.LocationProvider;
import app.pos.PosRepository;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

public final class VoidPosPaymentUseCase_Factory implements ScopedProvider {
  private Provider<PosRepository> repositoryProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase result =
        new VoidPosPaymentUseCase(repositoryProvider.get(), locationProvider.get());
    // Must follow construction; the constructor does not receive the tracker.
    result.analytics = analyticsProvider.get();
    return result;
  }
}
