/*
 * Builds a new GetFeedbackUseCase on each get() call from the comment repository, then fills in
 * its analytics tracker.
 */
package com.lorvonix.domain.usecase.getfeedback;

import app.analytics.EventTracker;
import app.comments.CommentRepository;
import javax.inject.Provider;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import app.injection.ScopedProvider;

public final class GetFeedbackUseCase_Factory implements ScopedProvider {
  private Provider<CommentRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetFeedbackUseCase(repositoryProvider.get());
    // The tracker is set after the constructor returns, so it is not present while the constructor
    // runs.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
