/*
 * Abstract base for the activity component: it gathers the app's launcher, permission, navigation,
 * payment screen, splash and trip injectors with Hilt's activity, view-model factory,
 * fragment-builder and view-builder entry points, and ActivityComponent extends it and implements
 * their methods.
 */
package app.di2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ComponentBase implements app.launcher.LauncherInjector,
        app.permissions.PermissionsInjector, app.navigation.NavigationInjector,
        app.pelnelin.callbacks.PaymentScreenCallback, app.splash.SplashInjector,
        app.trip3.TripActivityInjector, app.viewmodel.ViewModelFactories.ViewModelEntryPoint, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
}
