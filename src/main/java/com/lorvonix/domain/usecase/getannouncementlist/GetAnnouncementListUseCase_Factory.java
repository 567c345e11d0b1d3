/*
 * Builds a new GetAnnouncementListUseCase on each get() call, constructing it with the
 * announcement repository and then setting its analytics tracker.
 */
package com.lorvonix.domain.usecase.getannouncementlist;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.announcement.AnnouncementRepository;
import app.injection.ScopedProvider;

public final class GetAnnouncementListUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<AnnouncementRepository> repositoryProvider;

  @Override
  public final Object get() {
    GetAnnouncementListUseCase instance = new GetAnnouncementListUseCase(repositoryProvider.get());

    // The tracker is assigned only after the constructor returns, so the constructor cannot rely
    // on this factory having set it.
    instance.analytics = analyticsProvider.get();


    return instance;
  }
}
