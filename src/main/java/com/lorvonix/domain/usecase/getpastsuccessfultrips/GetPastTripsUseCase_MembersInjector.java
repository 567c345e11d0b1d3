/*
 * Only carries an analytics tracker provider field and has no methods.
 */
package com.lorvonix.domain.usecase.getpastsuccessfultrips;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class GetPastTripsUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
