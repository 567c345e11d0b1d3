/*
 * Assembles a SessionRestoreUseCase from six collaborators: a TextValue, a TripManager, an
 * AppConfigRepository, an ActiveFlag, a TripEventsProvider and a SessionRestoreResultMapper. It
 * then sets the analytics field inherited from BaseApiUseCase with an EventTracker and returns the
 * instance.
 */
package com.lorvonix.domain.usecase.sessionrestore;

import app.trip.TripManager;

import javax.inject.Provider;

import app.analytics.EventTracker;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

import app.driver.TextValue;

import app.trip5.ActiveFlag;

import app.trip5.TripEventsProvider;

import config.AppConfigRepository;

public final class SessionRestoreUseCase_Factory implements ScopedProvider {
  /**
   * Supplies the TextValue passed as the first constructor argument.
   */
  private Provider<TextValue> socketIdProvider;

  private Provider<TripManager> tripManagerProvider;

  private Provider<AppConfigRepository> repositoryProvider;

  private Provider<ActiveFlag> tripUpdateCheckerProvider;

  private Provider<TripEventsProvider> tripEventsProvider;

  private Provider<SessionRestoreResultMapper> resultMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // Arguments are positional, so their order here must match the SessionRestoreUseCase
    // constructor; each provider is called once per get().
    BaseApiUseCase instance = new SessionRestoreUseCase(socketIdProvider.get(), tripManagerProvider.get(), repositoryProvider.get(), tripUpdateCheckerProvider.get(), tripEventsProvider.get(), resultMapperProvider.get());

    // Set after construction, so constructor code cannot use the tracker.
    instance.analytics = analyticsProvider.get();

    return instance;
  }
}
