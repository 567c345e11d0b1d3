/*
 * Builds a GetCommentListUseCase on each get() call, passing a CommentRepository to its
 * constructor and then assigning the EventTracker to analytics, so analytics is unset while the
 * constructor runs.
 */
package com.lorvonix.domain.usecase.getcommentlist;

import app.analytics.EventTracker;
import app.comments.CommentRepository;
import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class GetCommentListUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<CommentRepository> repositoryProvider;

  @Override
  public final Object get() {
    GetCommentListUseCase provided = new GetCommentListUseCase(repositoryProvider.get());
    provided.analytics = analyticsProvider.get();
    return provided;
  }
}
