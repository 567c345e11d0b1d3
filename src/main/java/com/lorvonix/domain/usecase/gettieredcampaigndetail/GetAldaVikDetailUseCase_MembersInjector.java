/*
 * Holds only an EventTracker provider, the same type as the use case's analytics field.
 */
package com.lorvonix.domain.usecase.gettieredcampaigndetail;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class GetAldaVikDetailUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
