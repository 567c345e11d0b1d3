/*
 * Holds only an EventTracker provider, the same kind the factory uses for analytics.
 */
package com.lorvonix.domain.usecase.unhandledtrip;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class UnhandledTripUseCase_MembersInjector {
    private Provider<EventTracker> analyticsProvider;
}
