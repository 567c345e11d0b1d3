/*
 * Keeps one event tracker provider field and declares nothing else.
 */
package com.lorvonix.domain.usecase.checkoffer;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class CheckOffer_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
