/*
 * Creates a new ForceTripSessionRestoreUseCase on each get() call from the trip events provider's
 * value; this factory sets no analytics tracker field.
 */
package com.lorvonix.domain.usecase.forcesessionrestore;

import javax.inject.Provider;

import app.injection.ScopedProvider;
import app.trip5.TripEventsProvider;

public final class ForceTripSessionRestoreUseCase_Factory implements ScopedProvider {
  private Provider<TripEventsProvider> tripEventsProvider;

  @Override
  public final Object get() {
    return new ForceTripSessionRestoreUseCase(this.tripEventsProvider.get());
  }
}
