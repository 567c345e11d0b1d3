/*
 * Builds a new GetAnnouncementUseCase on each get() call from two dependencies, the announcement
 * repository and a MergeReadAnnouncementUseCase, then sets its analytics tracker.
 */
package com.lorvonix.domain.usecase.getannouncement;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.readannouncement.MergeReadAnnouncementUseCase;

import app.analytics.EventTracker;
import app.announcement.AnnouncementRepository;
import app.injection.ScopedProvider;

public final class GetAnnouncementUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<AnnouncementRepository> announcementRepositoryProvider;

  /**
   * Supplies another use case as a dependency, so each get() also obtains that use case from its
   * own provider.
   */
  private Provider<MergeReadAnnouncementUseCase> readAnnouncementUseCaseProvider;

  @Override
  public final Object get() {
    // The repository must come first and the merge use case second, matching the constructor's
    // parameter order.
    GetAnnouncementUseCase instance = new GetAnnouncementUseCase(announcementRepositoryProvider.get(), readAnnouncementUseCaseProvider.get());

    // The tracker is assigned only after construction.
    instance.analytics = analyticsProvider.get();


    return instance;
  }
}
