/*
 * Builds a new UpdateCandidatePaymentAccountChannelUseCase on each get() call from a
 * CandidateRepository. It then assigns the analytics field inherited from BaseApiUseCase using the
 * EventTracker provider.
 */
package com.lorvonix.domain.usecase.updatecandidateaccountinfo;

import app.analytics.EventTracker;

import candidate.repository.CandidateRepository;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class UpdateCandidatePaymentAccountChannelUseCase_Factory implements ScopedProvider {
    private Provider<CandidateRepository> repositoryProvider;

    private Provider<EventTracker> analyticsProvider;

    @Override public Object get() {
        BaseApiUseCase instance = new UpdateCandidatePaymentAccountChannelUseCase(repositoryProvider.get());
        // This is done after the constructor returns, so the tracker from this provider is not
        // visible to the constructor.
        instance.analytics = analyticsProvider.get();
        return instance;
    }
}
