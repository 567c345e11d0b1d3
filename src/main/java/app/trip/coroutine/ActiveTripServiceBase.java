/*
 * Gives the trip service a lazily built Hilt component manager and injects the service's
 * dependencies once, in onCreate, before the FloatingWidgetService lifecycle runs.
 */
package app.trip.coroutine;

import app.service.floating.FloatingWidgetService;

import com.lorvonix.service.trip.ActiveTripService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ActiveTripServiceBase extends FloatingWidgetService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager() sees a manager fully built by
     * another thread.
     */
    public volatile ServiceComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public final void onCreate() {
        // The flag makes injection run at most once per instance; the cast to ActiveTripService
        // throws if some other subclass extends this base.
        if (!this.injected) {
            this.injected = true;
            ((TripServiceInjector) generatedComponent()).inject((ActiveTripService) this);
        }
        super.onCreate();
    }
}
