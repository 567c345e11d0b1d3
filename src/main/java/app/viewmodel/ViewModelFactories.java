package app.viewmodel;

import graphics.shape.EntryPointLookup;

import components.ComponentBuilder;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import classkeys.ClassKeyMap;

import java.util.Map;

public final class ViewModelFactories {

    /**
     * Both factories wrap the default factory given as the delegate. They get their components
     * from an entry point looked up on the activity or fragment.
     */
    public static DelegatingViewModelFactory createActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        ViewModelFactoryComponents components =
            ((ViewModelEntryPoint) EntryPointLookup.get(ViewModelEntryPoint.class,
                activity)).getEntryPoint();
        // getClass serves as a null check, so a null delegate throws here instead of inside the
        // factory.
        delegate.getClass();
        return new DelegatingViewModelFactory(components.factories, delegate, components.factoryModule);
    }

    public static DelegatingViewModelFactory createFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        ViewModelFactoryComponents components =
            ((ViewModelFactoryProvider) EntryPointLookup.get(ViewModelFactoryProvider.class,
                fragment)).getEntryPoint();
        delegate.getClass();
        return new DelegatingViewModelFactory(components.factories, delegate, components.factoryModule);
    }

    public interface ViewModelEntryPoint {
        ViewModelFactoryComponents getEntryPoint();
    }

    public interface ViewModelFactoryProvider {
        ViewModelFactoryComponents getEntryPoint();
    }

    public static final class ViewModelFactoryComponents {
        public final Map<Class<?>, Boolean> factories;
        public final ComponentBuilder factoryModule;

        /**
         * The class-keyed map and the builder are stored as given and handed to every factory this
         * class creates.
         */
        public ViewModelFactoryComponents(ClassKeyMap map,
                                          ComponentBuilder module) {
            factories = map;
            factoryModule = module;
        }
    }

}
