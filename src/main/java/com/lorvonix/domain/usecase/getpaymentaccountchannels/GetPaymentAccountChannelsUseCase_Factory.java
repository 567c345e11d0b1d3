/*
 * Creates a GetPaymentAccountChannelsUseCase on each get() call, passing the RemoteApi to its
 * constructor and then setting the analytics field from the second provider.
 */
package com.lorvonix.domain.usecase.getpaymentaccountchannels;

import app.analytics.EventTracker;
import app.remote2.RemoteApi;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class GetPaymentAccountChannelsUseCase_Factory implements ScopedProvider {
  private Provider<RemoteApi> repositoryProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    BaseApiUseCase instance = new GetPaymentAccountChannelsUseCase(repositoryProvider.get());
    // The tracker is assigned after construction through the BaseApiUseCase field, because the
    // constructor takes only the API.
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
