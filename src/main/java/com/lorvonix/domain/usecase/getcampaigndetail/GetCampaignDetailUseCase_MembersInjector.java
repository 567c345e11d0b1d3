/*
 * Holds a provider of the event tracker that analytics fields receive.
 */
package com.lorvonix.domain.usecase.getcampaigndetail;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class GetCampaignDetailUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
