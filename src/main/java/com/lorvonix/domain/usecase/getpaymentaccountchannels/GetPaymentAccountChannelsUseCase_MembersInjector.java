package com.lorvonix.domain.usecase.getpaymentaccountchannels;

import app.analytics.EventTracker;

import provider.Provider;

/**
 * Holds only the EventTracker provider; the factory sets analytics itself.
 */
public final class GetPaymentAccountChannelsUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
