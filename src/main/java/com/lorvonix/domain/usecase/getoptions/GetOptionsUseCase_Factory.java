/*
 * Builds a new GetOptionsUseCase on each get() call from the AppConfigRepository, the
 * CandidateFormState options and the ThemeScheduler, then sets its analytics tracker.
 */
package com.lorvonix.domain.usecase.getoptions;

import app.analytics.EventTracker;
import app.theme.ThemeScheduler;
import candidate.onboarding.CandidateFormState;
import javax.inject.Provider;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import config.AppConfigRepository;
import app.injection.ScopedProvider;

public final class GetOptionsUseCase_Factory implements ScopedProvider {
  private Provider<AppConfigRepository> repositoryProvider;

  private Provider<CandidateFormState> optionsProvider;

  private Provider<ThemeScheduler> themeSchedulerProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // The arguments follow the constructor order of repository, options, then theme scheduler, and
    // the tracker is not a constructor argument.
    BaseApiUseCase instance =
        new GetOptionsUseCase(repositoryProvider.get(), optionsProvider.get(), themeSchedulerProvider.get());
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
