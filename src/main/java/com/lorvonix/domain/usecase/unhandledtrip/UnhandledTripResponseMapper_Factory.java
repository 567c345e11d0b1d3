/*
 * Builds a new UnhandledTripResponseMapper on each get() call, handing it whatever
 * ResourceProvider the held provider returns at that moment.
 */
package com.lorvonix.domain.usecase.unhandledtrip;

import app.resources.ResourceProvider;

import app.injection.ScopedProvider;

import javax.inject.Provider;

public final class UnhandledTripResponseMapper_Factory implements ScopedProvider {
    private Provider<ResourceProvider> resourcesProvider;

    @Override public Object get() {
        return new UnhandledTripResponseMapper(resourcesProvider.get());
    }
}
