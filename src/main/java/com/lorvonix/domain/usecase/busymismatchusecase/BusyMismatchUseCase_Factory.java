/*
 * Builds a BusyMismatchUseCase from a DriverEventsProvider and a
 * MergeSessionRestoreUnavailableUseCase. It sets no analytics field after construction.
 */
package com.lorvonix.domain.usecase.busymismatchusecase;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.mergeunavailablesessionrestore.MergeSessionRestoreUnavailableUseCase;

import dagger.internal.Factory;

import driver.events.DriverEventsProvider;

public final class BusyMismatchUseCase_Factory implements Factory {
  private Provider<MergeSessionRestoreUnavailableUseCase> restoreUseCaseProvider;

  private Provider<DriverEventsProvider> driverEventsProvider;

  @Override
  public final Object get() {
    // The constructor takes the events provider first, the reverse of the order the fields are
    // declared.
    return new BusyMismatchUseCase(driverEventsProvider.get(), restoreUseCaseProvider.get());
  }
}
