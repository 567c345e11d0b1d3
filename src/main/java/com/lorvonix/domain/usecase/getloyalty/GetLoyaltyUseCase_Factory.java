/*
 * Builds a new GetLoyaltyUseCase on each get() call from the loyalty repository and the result
 * mapper, then assigns the analytics tracker to the field it inherits from BaseApiUseCase.
 */
package com.lorvonix.domain.usecase.getloyalty;

import app.analytics.EventTracker;
import app.loyalty.LoyaltyRepository;
import javax.inject.Provider;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import app.injection.ScopedProvider;

public final class GetLoyaltyUseCase_Factory implements ScopedProvider {
  private Provider<LoyaltyRepository> repositoryProvider;

  private Provider<GetLoyaltyResultMapper> resultMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // The repository comes first and the result mapper second, matching the constructor.
    BaseApiUseCase instance = new GetLoyaltyUseCase(repositoryProvider.get(), resultMapperProvider.get());
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
