/*
 * Makes a new MergeReadAnnouncementUseCase on every get() call. It pulls an AnnouncementListState,
 * a ReadAnnouncementUseCase and a GetAnnouncementListUseCase from their providers and passes them
 * to the constructor in that order.
 */
package com.lorvonix.domain.usecase.readannouncement;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.getannouncementlist.GetAnnouncementListUseCase;

import announcement.AnnouncementListState;

import app.injection.ScopedProvider;

public final class MergeReadAnnouncementUseCase_Factory implements ScopedProvider {
  private Provider<AnnouncementListState> dataHandlerProvider;

  private Provider<ReadAnnouncementUseCase> readAnnouncementUseCaseProvider;

  private Provider<GetAnnouncementListUseCase> getAnnouncementListUseCaseProvider;

  @Override
  public final Object get() {
    // All three providers are called on each get(), so any instance sharing depends on how those
    // providers are bound.
    return new MergeReadAnnouncementUseCase(dataHandlerProvider.get(), readAnnouncementUseCaseProvider.get(), getAnnouncementListUseCaseProvider.get());
  }
}
