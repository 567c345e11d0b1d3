/*
 * Base activity that adds Hilt component handling to ViewModelActivity. The constructor registers
 * an ActivityInjectListener for one-time injection, and the ActivityComponentManager is created
 * lazily and shared by getComponent and onCreate. The SavedStateHandleHolder taken in onCreate is
 * cleared in onDestroy.
 */
package ui.injection;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel2.BaseViewModel2;

import ui.base2.ViewModelActivity;

/**
 * Base activity that injects itself through a context-available listener.
 */
public abstract class InjectableActivity<VM extends BaseViewModel2, VB extends ViewDataBinding>
        extends ViewModelActivity<VM, VB>
        implements app.inject.ComponentManager {
    /**
     * Set by ActivityInjectListener, so injection happens at most once per instance.
     */
    public boolean injected = false;

    public InjectableActivity() {

        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    @Override
    public final Object getComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // recheck under componentLock stops two threads from creating separate managers.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when the Application also implements app.inject.ComponentManager; otherwise componentManager stays
        // null and onDestroy skips it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            componentManager = getActivityComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid, using this activity's default
            // view-model creation extras.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            // Cleared only after super.onDestroy has run.
            componentManager.clear();
        }
    }
}
