/*
 * Keeps just an EventTracker provider field, without any methods.
 */
package com.lorvonix.domain.usecase.verificationsteps;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class GetVerificationStepsUseCase_MembersInjector {
    private Provider<EventTracker> analyticsProvider;
}
