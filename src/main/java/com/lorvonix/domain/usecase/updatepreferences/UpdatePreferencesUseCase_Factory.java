/*
 * Assembles an UpdatePreferencesUseCase on each get() call from a ProfileRepository provider, then
 * sets its analytics tracker from a separate EventTracker provider.
 */
package com.lorvonix.domain.usecase.updatepreferences;

import javax.inject.Provider;

import app.analytics.EventTracker;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;
import repository.ProfileRepository;

public final class UpdatePreferencesUseCase_Factory implements Factory {
    private Provider<EventTracker> analyticsProvider;

    private Provider<ProfileRepository> repositoryProvider;

    @Override
    public final Object get() {
        ProfileRepository repository = repositoryProvider.get();
        BaseApiUseCase useCase = new UpdatePreferencesUseCase(repository);
        // The tracker field is set just before the object is returned as a plain Object, which
        // callers must cast.
        useCase.analytics = analyticsProvider.get();
        return useCase;
    }
}
