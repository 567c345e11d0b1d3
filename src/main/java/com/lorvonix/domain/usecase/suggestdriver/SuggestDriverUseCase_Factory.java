/*
 * Creates a SuggestDriverUseCase from a RemoteApi on each get() call, then assigns its analytics
 * field from a second provider.
 */
package com.lorvonix.domain.usecase.suggestdriver;

import app.analytics.EventTracker;
import app.injection.ScopedProvider;
import app.remote2.RemoteApi;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import javax.inject.Provider;

public final class SuggestDriverUseCase_Factory implements ScopedProvider {
  /**
   * It is named repositoryProvider but supplies the RemoteApi, which is the constructor's only
   * argument.
   */
  private Provider<RemoteApi> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new SuggestDriverUseCase(repositoryProvider.get());
      // This is written after construction through the BaseApiUseCase reference.
      instance.analytics = analyticsProvider.get();
    return instance;
  }
}
