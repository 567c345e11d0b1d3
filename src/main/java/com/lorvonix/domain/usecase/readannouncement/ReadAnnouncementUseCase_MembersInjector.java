/*
 * Holds a single EventTracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.readannouncement;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class ReadAnnouncementUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
