package app.di2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * ActivityComponent extends this; the activity-level methods it must implement come only from
 * these interfaces.
 */
public abstract class ComponentBase implements app.profile.ProfileActivityInjector, app.launcher.LauncherInjector,
        app.permissions.PermissionsInjector, app.navigation.NavigationInjector, app.maintenance.MaintenanceInjector,
        app.pelnelin.PelneLinInjector, app.pelnelin.callbacks.PaymentScreenCallback, app.splash.SplashInjector,
        app.trip3.TripActivityInjector, app.viewmodel.ViewModelFactories.ViewModelEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
}
