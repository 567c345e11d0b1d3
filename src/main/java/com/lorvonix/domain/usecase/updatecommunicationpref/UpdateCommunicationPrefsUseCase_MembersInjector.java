/*
 * Holds only an EventTracker provider, matching the analytics value the factory assigns.
 */
package com.lorvonix.domain.usecase.updatecommunicationpref;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class UpdateCommunicationPrefsUseCase_MembersInjector {
    private Provider<EventTracker> analyticsProvider;
}
