/*
 * Holds only a Provider of EventTracker, the type the factory writes into the analytics field.
 */
package com.lorvonix.domain.usecase.sessionrestore.sessionrestorebootreceiver;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class SessionRestoreBootReceiverUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
