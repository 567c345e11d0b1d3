/*
 * Holds only an EventTracker provider, matching the analytics value the factory assigns.
 */
package com.lorvonix.domain.usecase.updateagreementchoice;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class UpdateAgreementChoiceUseCase_MembersInjector {
    private Provider<EventTracker> analyticsProvider;
}
