/*
 * Builds a TieredCampaignsMapper around an AldaVikDetailMapper from the campaign-detail package;
 * every get() call asks the provider for that inner mapper again.
 */
package com.lorvonix.domain.usecase.gettieredcampaigns;

import com.lorvonix.domain.usecase.gettieredcampaigndetail.AldaVikDetailMapper;

import app.injection.ScopedProvider;

import javax.inject.Provider;

public final class TieredCampaignsMapper_Factory implements ScopedProvider {
  private Provider<AldaVikDetailMapper> campaignMapperProvider;

  @Override
  public final Object get() {
    return new TieredCampaignsMapper(campaignMapperProvider.get());
  }
}
