/*
 * Builds a new GetCampaignDetailUseCase on each get() call, constructing it with the campaign
 * repository and then setting its analytics tracker.
 */
package com.lorvonix.domain.usecase.getcampaigndetail;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.campaign.CampaignRepository;
import app.injection.ScopedProvider;

public final class GetCampaignDetailUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<CampaignRepository> campaignRepositoryProvider;

  @Override
  public final Object get() {
    GetCampaignDetailUseCase instance = new GetCampaignDetailUseCase(campaignRepositoryProvider.get());

    // The tracker is assigned only after the constructor returns, so the constructor cannot rely
    // on this factory having set it.
    instance.analytics = analyticsProvider.get();


    return instance;
  }
}
