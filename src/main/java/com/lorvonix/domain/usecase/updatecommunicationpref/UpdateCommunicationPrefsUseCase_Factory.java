/*
 * Builds a new UpdateCommunicationPrefsUseCase on each get() call from a ProfileRepository, then
 * sets its inherited analytics field from a second provider.
 */
package com.lorvonix.domain.usecase.updatecommunicationpref;

import app.analytics.EventTracker;

import repository.ProfileRepository;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.base.BaseApiUseCase;

import app.injection.ScopedProvider;

public final class UpdateCommunicationPrefsUseCase_Factory implements ScopedProvider {
    private Provider<ProfileRepository> repositoryProvider;

    private Provider<EventTracker> analyticsProvider;

    @Override public Object get() {
        BaseApiUseCase instance = new UpdateCommunicationPrefsUseCase(repositoryProvider.get());
        // This is set after construction, so the tracker exists on the instance only once the
        // constructor has returned.
        instance.analytics = analyticsProvider.get();
        return instance;
    }
}
