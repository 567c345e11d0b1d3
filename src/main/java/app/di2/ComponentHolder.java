package app.di2;

/**
 * Groups the three components handed out by ActivityComponent.h(); each field is set once.
 */
public final class ComponentHolder {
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
}
