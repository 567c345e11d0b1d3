/*
 * Holds a provider of the event tracker that analytics fields receive.
 */
package com.lorvonix.domain.usecase.getcampaignlist;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class GetCampaignListUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
