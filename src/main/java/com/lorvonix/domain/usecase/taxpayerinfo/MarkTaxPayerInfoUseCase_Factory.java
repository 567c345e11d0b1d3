/*
 * Builds a MarkTaxPayerInfoUseCase per get() call from a ProfileRepository and a
 * GetProfileUseCase, then sets its analytics field from a third provider.
 */
package com.lorvonix.domain.usecase.taxpayerinfo;

import app.analytics.EventTracker;
import app.injection.ScopedProvider;
import repository.ProfileRepository;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase;
import javax.inject.Provider;

public final class MarkTaxPayerInfoUseCase_Factory implements ScopedProvider {
  private Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Supplies another use case as a dependency, so each get() here also asks this provider to
   * produce a GetProfileUseCase.
   */
  private Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new MarkTaxPayerInfoUseCase(profileRepositoryProvider.get(), getProfileUseCaseProvider.get());
      instance.analytics = analyticsProvider.get();
    return instance;
  }
}
