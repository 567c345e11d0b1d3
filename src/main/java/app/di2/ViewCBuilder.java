package app.di2;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view component (AutoClickerLayoutInjector) for one view. Only appComponent is set by
 * ActivityComponent; the view is checked but not kept by the component.
 */
public final class ViewCBuilder implements ViewComponentBuilder {
    public AppComponent appComponent;
    public View view;

    @Override
    public ViewCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewComponent build() {
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new AutoClickerLayoutInjector(this.appComponent);
    }
}
