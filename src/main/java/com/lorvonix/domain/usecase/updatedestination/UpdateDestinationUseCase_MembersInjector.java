/*
 * Holds only an EventTracker provider, matching the analytics value the factory assigns.
 */
package com.lorvonix.domain.usecase.updatedestination;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class UpdateDestinationUseCase_MembersInjector {
    private Provider<EventTracker> analyticsProvider;
}
