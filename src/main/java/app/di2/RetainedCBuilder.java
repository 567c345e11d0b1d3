/*
 * Requires a SavedStateHandleHolder before build. A null holder is refused when it is set, and
 * calling build without one throws IllegalStateException.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component (ViewModelComponent) handed out by
 * AppComponent.retainedComponentBuilder. Each build makes a new component over the app component.
 */
public final class RetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public RetainedCBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public RetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
        // The checked holder is not handed on. Only the app component reaches the new component,
        // so the holder here works only as a required input.
        return new ViewModelComponent(this.appComponent);
    }
}
