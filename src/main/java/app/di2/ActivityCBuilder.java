/*
 * Collects the activity and then builds an ActivityComponent over the two shared components.
 * activity(null) throws NullPointerException at once. Calling build before activity throws
 * IllegalStateException.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds an ActivityComponent for one activity; the app and retained components are shared by
 * every component it builds.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;
    public Activity activity;

    public ActivityCBuilder(AppComponent appComponent, ViewModelComponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        // Each build returns a new component, so a builder reused for another activity must be
        // given that activity first.
        return new ActivityComponent(this.appComponent, this.viewModelComponent, this.activity);
    }
}
