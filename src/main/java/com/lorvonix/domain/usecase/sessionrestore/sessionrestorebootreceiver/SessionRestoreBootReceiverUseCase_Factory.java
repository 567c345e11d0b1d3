/*
 * Creates a new SessionRestoreBootReceiverUseCase per get() call from three providers and then
 * fills its analytics field from a fourth; unlike the profile variant, it takes no
 * ResourceProvider.
 */
package com.lorvonix.domain.usecase.sessionrestore.sessionrestorebootreceiver;

import app.analytics.EventTracker;
import app.driver.TextValue;
import app.injection.ScopedProvider;
import app.trip.TripManager;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import config.AppConfigRepository;
import javax.inject.Provider;

public final class SessionRestoreBootReceiverUseCase_Factory implements ScopedProvider {
  private Provider<TextValue> socketIDProvider;

  private Provider<TripManager> tripManagerProvider;

  private Provider<AppConfigRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new SessionRestoreBootReceiverUseCase(socketIDProvider.get(), tripManagerProvider.get(), repositoryProvider.get());
      // This is set after the constructor returns, and get() yields Object, so callers must cast
      // the result.
      instance.analytics = analyticsProvider.get();
    return instance;
  }
}
