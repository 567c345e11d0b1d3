/*
 * Owns the app-wide Dagger component and injects the application into it before the base class's
 * own startup runs.
 */
package app.di2;

import com.lorvonix.DaltaRixDriverApp;

import app.core.BaseApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AppInjectingApplication extends BaseApplication implements GeneratedComponentManager {

    public boolean injected = false;
    /**
     * The supplier runs only when a component is first requested, building AppComponent over an
     * ApplicationContextModule that holds this application.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(new ApplicationContextModule(AppInjectingApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate so injected fields are set before base startup
        // uses them. The cast requires the runtime class to be DaltaRixDriverApp.
        if (!injected) {
            injected = true;
            ((AppInjector) componentManager.generatedComponent()).inject(
                    (DaltaRixDriverApp) this);
        }
        super.onCreate();
    }
}
