/*
 * Builds an AvailMismatchUseCase from a DriverEventsProvider and a
 * MergeSessionRestoreAvailableUseCase. It sets no analytics field after construction.
 */
package com.lorvonix.domain.usecase.availmismatch;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.mergesessionrestoreavailable.MergeSessionRestoreAvailableUseCase;

import dagger.internal.Factory;

import driver.events.DriverEventsProvider;

public final class AvailMismatchUseCase_Factory implements Factory {
  private Provider<MergeSessionRestoreAvailableUseCase> restoreUseCaseProvider;

  private Provider<DriverEventsProvider> driverEventsProvider;

  @Override
  public final Object get() {
    // The constructor takes the events provider first, the reverse of the order the fields are
    // declared.
    return new AvailMismatchUseCase(driverEventsProvider.get(), restoreUseCaseProvider.get());
  }
}
