/*
 * Holds only an EventTracker provider, the same kind the factory assigns to analytics.
 */
package com.lorvonix.domain.usecase.updatecandidatepersonalinfo;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class UpdateCandidatePersonalInfoUseCase_MembersInjector {
    private Provider<EventTracker> analyticsProvider;
}
