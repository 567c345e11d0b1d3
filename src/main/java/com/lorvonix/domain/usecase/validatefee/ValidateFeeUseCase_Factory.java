/*
 * Constructs a ValidateFeeUseCase on each get() from a TripApi provider, then writes the
 * EventTracker into its analytics field.
 */
package com.lorvonix.domain.usecase.validatefee;

import javax.inject.Provider;

import api.TripApi;
import app.analytics.EventTracker;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;

public final class ValidateFeeUseCase_Factory implements Factory {
    private Provider<EventTracker> analyticsProvider;

    private Provider<TripApi> repositoryProvider;

    @Override
    public final Object get() {
        TripApi repository = repositoryProvider.get();
        BaseApiUseCase useCase = new ValidateFeeUseCase(repository);
        // Needed because the constructor takes only the TripApi.
        useCase.analytics = analyticsProvider.get();
        return useCase;
    }
}
