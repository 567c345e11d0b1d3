/*
 * Base activity that connects a view-model activity to a Dagger Hilt activity component. The
 * constructor registers an InjectionListener, which injects once a context exists.
 * getActivityComponentManager lazily builds one shared ActivityComponentManager, and both
 * getComponent and generatedComponent return that manager's component. onCreate takes the
 * saved-state holder from the manager only when the application is itself a generated component
 * manager, and onDestroy clears it. The default view-model factory passes through
 * ViewModelFactories.createActivityFactory.
 */
package app.pelnelin.callbacks;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base2.ViewModelActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.viewmodel.ViewModelFactories;

import app.inject.ComponentManager;

import app.viewmodel2.BaseViewModel2;

public abstract class InjectableActivity<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelActivity<VM, VB>
        implements ComponentManager, dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked lock in getActivityComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder componentHolder;
    /**
     * Set by InjectionListener so injection runs at most once for this activity.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available during creation.
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a generated-component application no holder is fetched, componentHolder stays
        // null, and onDestroy skips the clear.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            componentHolder = getActivityComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid; a valid holder
            // keeps the extras it already has.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final Object getComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    /** The activity component, as Hilt's fragment and view managers ask their host for it. */
    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from building two managers.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager =
                            new ActivityComponentManager((InjectableActivity) this);
                }
            }
        }
        return activityComponentManager;
    }
}
