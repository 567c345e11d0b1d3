/*
 * Builds a GetConversationUseCase from a TripApi and a ChatAccessToken, passed to the constructor
 * in that order, then assigns the EventTracker to its analytics field afterwards, so the
 * constructor cannot use analytics.
 */
package com.lorvonix.domain.usecase.getconversation;

import app.analytics.EventTracker;
import api.TripApi;
import app.errors2.ChatAccessToken;
import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class GetConversationUseCase_Factory implements ScopedProvider {
  private Provider<EventTracker> analyticsProvider;

  private Provider<ChatAccessToken> chatAccessTokenProvider;

  private Provider<TripApi> repositoryProvider;

  @Override
  public final Object get() {
    GetConversationUseCase provided = new GetConversationUseCase(repositoryProvider.get(), chatAccessTokenProvider.get());
    provided.analytics = analyticsProvider.get();
    return provided;
  }
}
