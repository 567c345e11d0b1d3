/*
 * get() reads the TripApi and MiriNiaMapper providers in that order, passes both to the
 * UpdateMiriNiaUseCase constructor, and only then fills analytics.
 */
package com.lorvonix.domain.usecase.updateregionchoice;

import javax.inject.Provider;

import api.TripApi;
import app.analytics.EventTracker;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import com.lorvonix.domain.usecase.offerpreferences.MiriNiaMapper;
import dagger.internal.Factory;

/**
 * Builds a new UpdateMiriNiaUseCase on each get() call; the TripApi is named repository here.
 */
public final class UpdateMiriNiaUseCase_Factory implements Factory {
    private Provider<EventTracker> analyticsProvider;

    private Provider<MiriNiaMapper> miriNiaMapperProvider;

    private Provider<TripApi> repositoryProvider;

    @Override
    public final Object get() {
        TripApi repository = repositoryProvider.get();
        MiriNiaMapper miriNiaMapper = miriNiaMapperProvider.get();
        // Argument order must match the constructor: API first, mapper second.
        BaseApiUseCase useCase = new UpdateMiriNiaUseCase(repository, miriNiaMapper);
        // The tracker reaches the use case through the BaseApiUseCase field rather than through
        // the constructor.
        useCase.analytics = analyticsProvider.get();
        return useCase;
    }
}
