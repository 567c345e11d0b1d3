/*
 * Builds HiltViewModelFactory instances for activities and fragments. Each method reads a
 * ViewModelFactoryComponents holder from a Hilt entry point and combines its map and component
 * builder with a caller-supplied fallback factory. Only the lookup target differs between the
 * activity and the fragment method.
 */
package app.viewmodel;

import dagger.hilt.EntryPoints;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import java.util.Map;

public final class ViewModelFactories {

    public static HiltViewModelFactory createActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        ViewModelFactoryComponents components =
            ((ViewModelEntryPoint) EntryPoints.get(activity,
                ViewModelEntryPoint.class)).getEntryPoint();
        // Throws NullPointerException on a null delegate before any factory is built.
        delegate.getClass();
        return new HiltViewModelFactory(components.factories, delegate, components.factoryModule);
    }

    public static HiltViewModelFactory createFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // A fragment that already manages a generated component is used as it is; any other
        // fragment is wrapped in a new FragmentComponentManager for the lookup.
        ViewModelFactoryComponents components =
            ((ViewModelFactoryProvider) EntryPoints.get(fragment instanceof dagger.hilt.internal.GeneratedComponentManager ? fragment : new dagger.hilt.android.internal.managers.FragmentComponentManager(fragment),
                ViewModelFactoryProvider.class)).getEntryPoint();
        delegate.getClass();
        return new HiltViewModelFactory(components.factories, delegate, components.factoryModule);
    }

    /**
     * Entry point looked up on the activity; it declares the same method as the fragment one
     * below, but each is queried on its own owner.
     */
    public interface ViewModelEntryPoint {
        ViewModelFactoryComponents getEntryPoint();
    }

    public interface ViewModelFactoryProvider {
        ViewModelFactoryComponents getEntryPoint();
    }

    /**
     * Pairs the class-to-Boolean map and the ViewModelComponentBuilder that each factory method
     * passes into HiltViewModelFactory.
     */
    public static final class ViewModelFactoryComponents {
        public final Map<Class<?>, Boolean> factories;
        public final ViewModelComponentBuilder factoryModule;

        public ViewModelFactoryComponents(Map<Class<?>, Boolean> map,
                                          ViewModelComponentBuilder module) {
            factories = map;
            factoryModule = module;
        }
    }

}
