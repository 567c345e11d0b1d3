/*
 * Builds a new GetHomeAnnouncementListUseCase on each get() call, passing the announcement list
 * state first and the announcement repository second, then fills in its analytics tracker.
 */
package com.lorvonix.domain.usecase.gethomeannouncementlist;

import announcement.AnnouncementListState;
import app.analytics.EventTracker;
import app.announcement.AnnouncementRepository;
import javax.inject.Provider;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import app.injection.ScopedProvider;

public final class GetHomeAnnouncementListUseCase_Factory implements ScopedProvider {
  private Provider<AnnouncementListState> dataHandlerProvider;

  private Provider<AnnouncementRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // The argument order follows the constructor, and each provider is read once per call.
    BaseApiUseCase instance =
        new GetHomeAnnouncementListUseCase(dataHandlerProvider.get(), repositoryProvider.get());
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
