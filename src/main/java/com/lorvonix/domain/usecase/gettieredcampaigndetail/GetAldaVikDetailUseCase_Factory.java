/*
 * Creates a GetAldaVikDetailUseCase from a repository and a mapper, each taken from its own
 * provider per call. It then sets the instance's analytics field from a third provider before
 * returning it.
 */
package com.lorvonix.domain.usecase.gettieredcampaigndetail;

import app.analytics.EventTracker;

import data.campaign.AldaVikRepository;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

import javax.inject.Provider;

public final class GetAldaVikDetailUseCase_Factory implements ScopedProvider {
  private Provider<AldaVikRepository> repositoryProvider;

  private Provider<AldaVikDetailMapper> mapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetAldaVikDetailUseCase(repositoryProvider.get(), mapperProvider.get());
    // Analytics is assigned only after the constructor returns, so constructor code cannot rely on
    // it being set.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
