/*
 * Holds a single EventTracker provider field and no methods.
 */
package com.lorvonix.domain.usecase.updateregionchoice;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class UpdateMiriNiaUseCase_MembersInjector {
    private Provider<EventTracker> analyticsProvider;
}
