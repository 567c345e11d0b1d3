package com.lorvonix.domain.usecase.checksmartroute;

import javax.inject.Provider;

import app.analytics.EventTracker;

import smartroute.CheckSmartRouteRepository;

/**
 * Assembles a CheckSmartRouteUseCase in two steps on each get call. The repository and result
 * mapper go through the constructor, and then an EventTracker is written into the analytics field.
 */
public final class CheckSmartRouteUseCase_Factory implements Provider<CheckSmartRouteUseCase> {
  private final Provider<CheckSmartRouteRepository> repositoryProvider;

  private final Provider<CheckSmartRouteResultMapper> checkSmartRouteResultMapperProvider;

  private final Provider<EventTracker> analyticsProvider;

  public CheckSmartRouteUseCase_Factory(Provider<CheckSmartRouteRepository> repositoryProvider,
      Provider<CheckSmartRouteResultMapper> checkSmartRouteResultMapperProvider,
      Provider<EventTracker> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.checkSmartRouteResultMapperProvider = checkSmartRouteResultMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CheckSmartRouteUseCase get() {
    CheckSmartRouteUseCase instance = new CheckSmartRouteUseCase(repositoryProvider.get(), checkSmartRouteResultMapperProvider.get());
    // Assigned after construction, so code running in the constructor cannot see the tracker
    // supplied here.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
