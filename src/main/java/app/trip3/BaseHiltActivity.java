/*
 * Base for data-bound activities that register a context listener at construction, so injection
 * runs through a lazily built activity component. getComponent and generatedComponent return the
 * same component from one manager. When the application is a Hilt component manager, onCreate
 * takes the saved-state holder and fills in its creation extras, and onDestroy clears that holder.
 */
package app.trip3;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.inject.ComponentManager;
import app.viewmodel.ViewModelFactories;
import app.viewmodel2.BaseViewModel2;

import ui.base2.ViewModelActivity;

/**
 * Base for data-bound activities that are injected through the Hilt component once a context is available.
 */
public abstract class BaseHiltActivity<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelActivity<VM, VB> implements ComponentManager, dagger.hilt.internal.GeneratedComponentManager<Object> {

    public BaseHiltActivity() {
        super();
        final ActivityContextListener listener = new ActivityContextListener(this);
        // Registered in the constructor, so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(listener);
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object getComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    /** The activity component, as Hilt's fragment and view managers ask their host for it. */
    @Override
    public final Object generatedComponent() {
        // Same result as getComponent; both go through getActivityComponentManager.
        return getActivityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecking under the lock keeps concurrent callers from creating two managers;
                // volatile makes the unlocked read see the published one.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    public SavedStateHandleHolder creationExtrasHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped unless the application is a Hilt component manager, in which case the holder
        // stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            creationExtrasHolder = getActivityComponentManager().getSavedStateHandleHolder();
            if (creationExtrasHolder.isInvalid()) {
                // Extras are supplied only while the holder reports them invalid, so an already
                // filled holder keeps its extras.
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped the branch above, so there is nothing to clear.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }
}
