/*
 * Holds only a provider of EventTracker and declares no methods.
 */
package com.lorvonix.domain.usecase.mirinia;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class GetAllRegionsUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
