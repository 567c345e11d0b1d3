/*
 * Builds a new UnreadMessagesUseCase on each get() call from the TripEventsProvider its provider
 * returns. No analytics field is set here, unlike the BaseApiUseCase factories.
 */
package com.lorvonix.domain.usecase.unreadmessages;

import app.trip5.TripEventsProvider;

import app.injection.ScopedProvider;

import javax.inject.Provider;

public final class UnreadMessagesUseCase_Factory implements ScopedProvider {
    private Provider<TripEventsProvider> tripEventsProvider;

    @Override public Object get() {
        return new UnreadMessagesUseCase(tripEventsProvider.get());
    }
}
