/*
 * Builds an UploadApplicationDocumentUseCase on each get(): a CandidateRepository from its
 * provider goes into the constructor, and the analytics tracker is set on the result afterwards.
 */
package com.lorvonix.domain.usecase.uploadapplicationdocumentusecase;

import javax.inject.Provider;

import app.analytics.EventTracker;
import candidate.repository.CandidateRepository;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;

public final class UploadApplicationDocumentUseCase_Factory implements Factory {
    private Provider<EventTracker> analyticsProvider;

    private Provider<CandidateRepository> repositoryProvider;

    @Override
    public final Object get() {
        CandidateRepository repository = repositoryProvider.get();
        BaseApiUseCase useCase = new UploadApplicationDocumentUseCase(repository);
        // The object is typed as BaseApiUseCase here, so its analytics field can be written
        // directly.
        useCase.analytics = analyticsProvider.get();
        return useCase;
    }
}
