/*
 * Builds a StartPosPaymentUseCase on each get() call from a PosRepository and a LocationProvider,
 * then assigns its analytics field through the BaseApiUseCase type from a third provider.
 */
package com.lorvonix.domain.usecase.startpospayment;

import app.analytics.EventTracker;
import app.injection.ScopedProvider;
import app.location2.LocationProvider;
import app.pos.PosRepository;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import javax.inject.Provider;

public final class StartPosPaymentUseCase_Factory implements ScopedProvider {
  private Provider<PosRepository> repositoryProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new StartPosPaymentUseCase(repositoryProvider.get(), locationProvider.get());
      // This happens after construction, so analytics is never a constructor argument.
      instance.analytics = analyticsProvider.get();
    return instance;
  }
}
