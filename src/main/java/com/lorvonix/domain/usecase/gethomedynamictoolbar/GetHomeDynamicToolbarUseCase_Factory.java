/*
 * Builds a new GetHomeDynamicToolbarUseCase on each get() call from four providers, then sets the
 * analytics tracker on the instance after its constructor returns.
 */
package com.lorvonix.domain.usecase.gethomedynamictoolbar;

import app.analytics.EventTracker;
import app.manager.SessionManager2;
import candidate.onboarding.CandidateFormState;
import javax.inject.Provider;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import data.campaign.AldaVikRepository;
import app.injection.ScopedProvider;

public final class GetHomeDynamicToolbarUseCase_Factory implements ScopedProvider {
  private Provider<AldaVikRepository> repositoryProvider;

  private Provider<HomeDynamicToolbarUiModelMapper> mapperProvider;

  private Provider<SessionManager2> sessionManagerProvider;

  private Provider<CandidateFormState> optionsProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // The constructor order is repository, mapper, session manager, then options state, and each
    // provider's get() runs once, from left to right.
    BaseApiUseCase instance =
        new GetHomeDynamicToolbarUseCase(repositoryProvider.get(), mapperProvider.get(), sessionManagerProvider.get(), optionsProvider.get());
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
