/*
 * Builds a new GetCampaignListUseCase on each get() call, constructing it with the campaign
 * repository and then setting its analytics tracker.
 */
package com.lorvonix.domain.usecase.getcampaignlist;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.campaign.CampaignRepository;
import app.injection.ScopedProvider;

public final class GetCampaignListUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<CampaignRepository> campaignRepositoryProvider;

  @Override
  public final Object get() {
    GetCampaignListUseCase instance = new GetCampaignListUseCase(campaignRepositoryProvider.get());

    // The tracker is assigned only after the constructor returns, so the constructor cannot rely
    // on this factory having set it.
    instance.analytics = analyticsProvider.get();


    return instance;
  }
}
