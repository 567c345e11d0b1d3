/*
 * get() fetches an AuthRepository and a LocalStorage, passes them to the
 * VerifyForgotPasswordUseCase constructor in that order, then sets the analytics field from the
 * EventTracker provider.
 */
package com.lorvonix.domain.usecase.verifyforgotpassword;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.auth.repository.AuthRepository;
import app.preferences.LocalStorage;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;

public final class VerifyForgotPasswordUseCase_Factory implements Factory {
    private Provider<EventTracker> analyticsProvider;

    private Provider<LocalStorage> localStorageProvider;

    private Provider<AuthRepository> repositoryProvider;

    @Override
    public final Object get() {
        AuthRepository repository = repositoryProvider.get();
        LocalStorage localStorage = localStorageProvider.get();
        // Constructor order is repository first, local storage second.
        BaseApiUseCase useCase = new VerifyForgotPasswordUseCase(repository, localStorage);
        // The tracker arrives by a field write after construction, not as an argument.
        useCase.analytics = analyticsProvider.get();
        return useCase;
    }
}
