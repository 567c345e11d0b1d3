/*
 * Holds only a Provider of EventTracker, the type the factory writes into the analytics field.
 */
package com.lorvonix.domain.usecase.sessionrestore.profilesessionrestore;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class ProfileSessionRestoreUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
