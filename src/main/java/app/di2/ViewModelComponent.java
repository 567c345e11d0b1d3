/*
 * Activity-retained component that creates activity component builders bound to itself and keeps
 * two values per instance, the retained lifecycle and a TripStatusHolder. Both come from
 * ProviderFactory instances told apart by an integer id and wrapped in DoubleCheck, so each is
 * built on the first get and the same object is returned afterwards.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import app.trip.TripManager;
import app.trip3.TripStatusHolder;

public final class ViewModelComponent extends ScopedComponentBase {
    public final AppComponent appComponent;
    public final ViewModelComponent self = this;
    public final dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> entryProvider;
    public final dagger.internal.Provider<TripStatusHolder> tripStatusProvider;

    public ViewModelComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.entryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory<>(appComponent, 0));
        this.tripStatusProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory<>(appComponent, 1));
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(this.appComponent, this.self);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the cached lifecycle, so every call on one component gives the same
        // RetainedLifecycleImpl.
        return this.entryProvider.get();
    }

    public static final class ProviderFactory<T> implements dagger.internal.Provider<T> {
        public final AppComponent appComponent;
        public final int providerId;

        public ProviderFactory(AppComponent appComponent, int providerId) {
            this.appComponent = appComponent;
            this.providerId = providerId;
        }

        @Override
        public final T get() {
            int id = this.providerId;
            // Id 0 gives a new RetainedLifecycleImpl and id 1 a TripStatusHolder over the app's
            // TripManager; any other id, e.g. 2, throws AssertionError(2).
            if (id != 0) {
                if (id == 1) {
                    TripManager tripManager = this.appComponent.tripManager.get();
                    Intrinsics.checkNotNullParameter(tripManager, "tripManager");
                    return (T) new TripStatusHolder(tripManager);
                }
                throw new AssertionError(id);
            }
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
