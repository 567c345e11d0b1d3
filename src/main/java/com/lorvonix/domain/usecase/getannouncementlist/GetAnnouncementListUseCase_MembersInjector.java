/*
 * Holds a provider of the event tracker that analytics fields receive.
 */
package com.lorvonix.domain.usecase.getannouncementlist;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class GetAnnouncementListUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
