/*
 * Returns a new CheckOffer built on the trip repository each time get() runs, with the event
 * tracker attached afterwards.
 */
package com.lorvonix.domain.usecase.checkoffer;

import app.analytics.EventTracker;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.trip2.TripRepository;

public final class CheckOffer_Factory implements Factory {
  private Provider<TripRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new CheckOffer(repositoryProvider.get());
    // Assigned through the BaseApiUseCase type that the CheckOffer is held as.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
