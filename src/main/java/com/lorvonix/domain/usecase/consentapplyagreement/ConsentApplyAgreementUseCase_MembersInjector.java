/*
 * Declares only a provider of EventTracker, matching the use case's inherited analytics member.
 */
package com.lorvonix.domain.usecase.consentapplyagreement;

import app.analytics.EventTracker;
import javax.inject.Provider;

public final class ConsentApplyAgreementUseCase_MembersInjector {
  private Provider<EventTracker> analyticsProvider;
}
