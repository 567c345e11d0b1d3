/*
 * Holds one EventTracker provider, the type the matching factory sets as analytics.
 */
package com.lorvonix.domain.usecase.getpaymentaccountchannels;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class GetPaymentAccountChannelsUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
