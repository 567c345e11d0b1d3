/*
 * Holds only an event tracker provider and declares no methods.
 */
package com.lorvonix.domain.usecase.login;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class LoginUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
