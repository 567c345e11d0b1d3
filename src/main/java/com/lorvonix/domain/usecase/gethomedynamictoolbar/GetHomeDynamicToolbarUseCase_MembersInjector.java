/*
 * Carries a single analytics tracker provider field and defines no methods.
 */
package com.lorvonix.domain.usecase.gethomedynamictoolbar;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class GetHomeDynamicToolbarUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
