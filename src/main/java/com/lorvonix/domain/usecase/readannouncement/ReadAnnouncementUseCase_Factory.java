/*
 * Builds a ReadAnnouncementUseCase around an AnnouncementRepository, then fills its inherited
 * analytics field from the EventTracker provider and returns it as an Object.
 */
package com.lorvonix.domain.usecase.readannouncement;

import javax.inject.Provider;

import app.analytics.EventTracker;

import app.announcement.AnnouncementRepository;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class ReadAnnouncementUseCase_Factory implements ScopedProvider {
  private Provider<AnnouncementRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new ReadAnnouncementUseCase(repositoryProvider.get());

    // This runs after construction, so the constructor itself cannot use the tracker.
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
