/*
 * Holds a provider of the event tracker that analytics fields receive.
 */
package com.lorvonix.domain.usecase.getannouncement;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class GetAnnouncementUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
