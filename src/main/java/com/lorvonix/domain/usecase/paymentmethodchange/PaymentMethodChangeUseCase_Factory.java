/*
 * Builds a PaymentMethodChangeUseCase whose only dependency is the trip event source, read from
 * its provider each time get runs.
 */
package com.lorvonix.domain.usecase.paymentmethodchange;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import app.trip5.TripEventsProvider;

public final class PaymentMethodChangeUseCase_Factory implements ScopedProvider {
  private Provider<TripEventsProvider> tripEventsProvider;

  @Override
  public Object get() {
    return new PaymentMethodChangeUseCase(tripEventsProvider.get());
  }
}
