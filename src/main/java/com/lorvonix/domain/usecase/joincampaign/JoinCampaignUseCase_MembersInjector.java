/*
 * Holds only a provider for the event tracker and declares no methods.
 */
package com.lorvonix.domain.usecase.joincampaign;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class JoinCampaignUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
