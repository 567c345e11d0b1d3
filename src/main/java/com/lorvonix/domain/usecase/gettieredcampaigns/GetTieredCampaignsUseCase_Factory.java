/*
 * Creates a GetTieredCampaignsUseCase from an AldaVikRepository and a TieredCampaignsMapper, each
 * fetched from its provider per call. It then fills the instance's analytics field before
 * returning it.
 */
package com.lorvonix.domain.usecase.gettieredcampaigns;

import app.analytics.EventTracker;

import data.campaign.AldaVikRepository;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

import javax.inject.Provider;

public final class GetTieredCampaignsUseCase_Factory implements ScopedProvider {
  private Provider<AldaVikRepository> repositoryProvider;

  private Provider<TieredCampaignsMapper> mapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetTieredCampaignsUseCase(repositoryProvider.get(), mapperProvider.get());
    // This runs after construction, so the constructor itself cannot read an analytics value from
    // this factory.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
