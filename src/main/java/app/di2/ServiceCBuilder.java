/*
 * Takes the service and refuses null. build throws IllegalStateException if no service was set.
 */
package app.di2;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds a ServiceComponentImpl for one service; every built component shares the app component.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
    public final AppComponent appComponent;
    public Service service;

    public ServiceCBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceCBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        // The service is checked but not passed to the new component, which receives only the app
        // component.
        return new ServiceComponentImpl(this.appComponent);
    }
}
