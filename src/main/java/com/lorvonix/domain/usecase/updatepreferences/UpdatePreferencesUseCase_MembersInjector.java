/*
 * Declares a single EventTracker provider field and nothing else.
 */
package com.lorvonix.domain.usecase.updatepreferences;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class UpdatePreferencesUseCase_MembersInjector {
    private Provider<EventTracker> analyticsProvider;
}
