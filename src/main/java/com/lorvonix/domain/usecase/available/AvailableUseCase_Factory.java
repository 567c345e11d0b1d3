/*
 * Creates an AvailableUseCase from five collaborators (a TripApi, TripManager, LocationProvider,
 * BroadcastSender and DriverIdStore) and then injects its EventTracker.
 */
package com.lorvonix.domain.usecase.available;

import api.TripApi;

import app.analytics.EventTracker;

import dagger.internal.Factory;

import app.location2.LocationProvider;

import app.manager.BroadcastSender;

import app.driver.DriverIdStore;

import app.trip.TripManager;

import javax.inject.Provider;

public final class AvailableUseCase_Factory implements Factory {
  private Provider<TripApi> repositoryProvider;

  private Provider<TripManager> tripManagerProvider;

  private Provider<EventTracker> analyticsProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<BroadcastSender> broadcastManagerProvider;

  private Provider<DriverIdStore> tripIDProvider;

  @Override
  public final Object get() {
    // Arguments are fetched left to right in constructor order. The DriverIdStore comes from the
    // field named tripIDProvider and the BroadcastSender from broadcastManagerProvider.
    AvailableUseCase instance = new AvailableUseCase(repositoryProvider.get(), tripManagerProvider.get(), locationProvider.get(), broadcastManagerProvider.get(), tripIDProvider.get());
    // This is assigned after construction, so analytics is unset during the constructor.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
