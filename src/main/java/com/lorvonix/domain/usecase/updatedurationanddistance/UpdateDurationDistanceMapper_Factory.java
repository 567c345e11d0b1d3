/*
 * Builds a new UpdateDurationDistanceMapper on each get() call from a ResourceProvider. Both
 * duration-and-distance use case factories take this mapper as their second argument.
 */
package com.lorvonix.domain.usecase.updatedurationanddistance;

import app.resources.ResourceProvider;

import app.injection.ScopedProvider;

import javax.inject.Provider;

public final class UpdateDurationDistanceMapper_Factory implements ScopedProvider {
    private Provider<ResourceProvider> resourcesProvider;

    @Override public Object get() {
        return new UpdateDurationDistanceMapper(resourcesProvider.get());
    }
}
