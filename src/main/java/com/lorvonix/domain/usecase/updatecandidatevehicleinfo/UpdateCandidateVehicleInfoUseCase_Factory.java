/*
 * Builds a new UpdateCandidateVehicleInfoUseCase on each get() call from a CandidateRepository. It
 * then fills the analytics field inherited from BaseApiUseCase from the EventTracker provider.
 */
package com.lorvonix.domain.usecase.updatecandidatevehicleinfo;

import app.analytics.EventTracker;

import candidate.repository.CandidateRepository;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class UpdateCandidateVehicleInfoUseCase_Factory implements ScopedProvider {
    private Provider<CandidateRepository> repositoryProvider;

    private Provider<EventTracker> analyticsProvider;

    @Override public Object get() {
        BaseApiUseCase instance = new UpdateCandidateVehicleInfoUseCase(repositoryProvider.get());
        // This is assigned after construction, so the constructor runs without this provider's
        // tracker.
        instance.analytics = analyticsProvider.get();
        return instance;
    }
}
