/*
 * Base activity that hosts a Hilt activity component. It builds one ActivityComponentManager
 * lazily, returns that manager's generated component from both component getters, and wraps the
 * default view-model factory. onCreate fetches the manager's SavedStateHandleHolder only when the
 * application is itself a generated component manager, and onDestroy clears it.
 */
package app.base;

import app.viewmodel2.BaseViewModel2;
import app.inject.ComponentManager;
import app.deeplink.ContextListener;
import ui.base2.ViewModelActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltActivity<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelActivity<VM, VB> implements ComponentManager, GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder extras;

    public BaseHiltActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    /** The same component, for Hilt's entry-point lookups (view model factories). */
    @Override
    public final Object generatedComponent() {
        return getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The application factory is wrapped around the superclass default rather than replacing
        // it.
        return app.viewmodel.ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager mgr = getComponentManager();
            this.extras = mgr.getSavedStateHandleHolder();
            // Creation extras are stored only when extras.isInvalid() reports true.
            if (this.extras.isInvalid()) {
                this.extras.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // extras stays null when onCreate skipped the holder because the application was not a
        // component manager.
        if (this.extras != null) {
            this.extras.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManagerCache == null) {
            Object lock = this.componentLock;
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (lock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }
}
