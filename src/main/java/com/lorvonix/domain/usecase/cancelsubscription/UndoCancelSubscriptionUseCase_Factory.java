/*
 * Creates an UndoCancelSubscriptionUseCase on each get() call by composing a
 * StartSubscriptionUseCase and a GetSubscriptionDetailUseCase, each taken from its own provider.
 */
package com.lorvonix.domain.usecase.cancelsubscription;

import com.lorvonix.domain.usecase.getsubscriptiondetail.GetSubscriptionDetailUseCase;
import com.lorvonix.domain.usecase.startsubscription.StartSubscriptionUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UndoCancelSubscriptionUseCase_Factory implements Factory {
  private Provider<StartSubscriptionUseCase> startSubscriptionUseCaseProvider;

  private Provider<GetSubscriptionDetailUseCase> getSubscriptionDetailUseCaseProvider;

  @Override
  public final Object get() {
    // The instance is returned directly, with no analytics tracker assigned, unlike the factories
    // that go through BaseApiUseCase.
    return new UndoCancelSubscriptionUseCase(startSubscriptionUseCaseProvider.get(), getSubscriptionDetailUseCaseProvider.get());
  }
}
