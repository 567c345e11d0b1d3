/*
 * Holds only an EventTracker provider, the same kind the factory assigns to analytics.
 */
package com.lorvonix.domain.usecase.updatelocation;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class UpdateLocationUseCase_MembersInjector {
    private Provider<EventTracker> analyticsProvider;
}
