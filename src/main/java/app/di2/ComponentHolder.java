package app.di2;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Groups the three components handed out by ActivityComponent.fragmentComponentBuilder(); each field is set once.
 */
public final class ComponentHolder implements FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;
    public final ActivityComponent activityComponent;

    public ComponentHolder(
        AppComponent appComponent,
        ViewModelComponent viewModelComponent,
        ActivityComponent activityComponent
    ) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.activityComponent = activityComponent;
    }

    // The fragment the next component is built for; FragmentComponentManager sets it before build.
    public Fragment fragment;

    @Override
    public ComponentHolder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    /**
     * Each call builds a new fragment component over the three shared components. A fragment must
     * have been set first.
     */
    @Override
    public FragmentComponent build() {
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new FragmentInjector(this.appComponent, this.viewModelComponent, this.activityComponent);
    }
}
