/*
 * Holds only an event tracker provider; the class declares no methods.
 */
package com.lorvonix.domain.usecase.jointieredcampaign;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class JoinAldaVikUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
