/*
 * Holds only an EventTracker provider field and declares no methods.
 */
package com.lorvonix.domain.usecase.updatemonthlysummary;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class UpdateMonthlySummaryUseCase_MembersInjector {
    private Provider<EventTracker> analyticsProvider;
}
