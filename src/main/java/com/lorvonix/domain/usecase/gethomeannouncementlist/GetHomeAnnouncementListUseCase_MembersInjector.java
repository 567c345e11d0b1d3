/*
 * Holds just the analytics tracker provider, with no methods that use it.
 */
package com.lorvonix.domain.usecase.gethomeannouncementlist;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class GetHomeAnnouncementListUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
