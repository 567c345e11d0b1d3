/*
 * Declares one field, a provider of EventTracker, and no methods or constructors.
 */
package com.lorvonix.domain.usecase.uploadapplicationdocumentusecase;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class UploadApplicationDocumentUseCase_MembersInjector {
    private Provider<EventTracker> analyticsProvider;
}
