/*
 * Keeps one EventTracker provider, matching the factory's analytics assignment.
 */
package com.lorvonix.domain.usecase.getposreceipt;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class GetPosReceiptUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
