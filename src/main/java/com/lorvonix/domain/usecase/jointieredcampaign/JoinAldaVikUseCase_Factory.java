/*
 * Builds a new JoinAldaVikUseCase on each get() call from the AldaVik repository, which is its
 * only constructor argument.
 */
package com.lorvonix.domain.usecase.jointieredcampaign;

import javax.inject.Provider;

import app.analytics.EventTracker;
import data.campaign.AldaVikRepository;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class JoinAldaVikUseCase_Factory implements ScopedProvider {
  private Provider<AldaVikRepository> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance =
        new JoinAldaVikUseCase(repositoryProvider.get());
    // Analytics is set only after the constructor returns, on the field inherited from
    // BaseApiUseCase.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
