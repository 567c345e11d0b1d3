/*
 * Builds a new JoinCampaignUseCase on each get() call, passing the campaign repository to its
 * constructor.
 */
package com.lorvonix.domain.usecase.joincampaign;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.campaign.CampaignRepository;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class JoinCampaignUseCase_Factory implements ScopedProvider {
  private Provider<CampaignRepository> campaignRepositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new JoinCampaignUseCase(campaignRepositoryProvider.get());
    // The event tracker is set on the analytics field inherited from BaseApiUseCase only after
    // construction, so this factory has not set it while the constructor runs.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
