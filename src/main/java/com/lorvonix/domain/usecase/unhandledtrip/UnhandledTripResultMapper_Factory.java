/*
 * Builds a new UnhandledTripResultMapper on each get() call, wrapping the
 * UnhandledTripResponseMapper that the held provider yields, so the result mapper sits on top of
 * the response mapper.
 */
package com.lorvonix.domain.usecase.unhandledtrip;

import app.injection.ScopedProvider;

import javax.inject.Provider;

public final class UnhandledTripResultMapper_Factory implements ScopedProvider {
    private Provider<UnhandledTripResponseMapper> responseMapperProvider;

    @Override public Object get() {
        return new UnhandledTripResultMapper(responseMapperProvider.get());
    }
}
