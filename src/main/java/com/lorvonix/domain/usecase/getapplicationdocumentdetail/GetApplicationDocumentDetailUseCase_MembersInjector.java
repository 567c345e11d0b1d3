/*
 * Holds a provider of the event tracker whose value analytics fields receive.
 */
package com.lorvonix.domain.usecase.getapplicationdocumentdetail;

import javax.inject.Provider;

import app.analytics.EventTracker;

public final class GetApplicationDocumentDetailUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
