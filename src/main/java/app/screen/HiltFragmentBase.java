/*
 * Gives FragmentBase the Hilt fragment wiring: one component manager built on demand, a context
 * wrapper handed out by getContext() and used when inflating layouts, Hilt's view-model factory,
 * and a single injection step when the fragment attaches. Either onAttach overload builds the
 * wrapper through ensureContextWrapper() and injects once, using the injected flag. getContext()
 * gives null until attachment, and after detach it still returns the wrapper if the Hilt flag
 * recorded at creation was disabled.
 */
package app.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import app.viewmodel2.BaseViewModel2;

public abstract class HiltFragmentBase<T extends BaseViewModel2, B extends ViewDataBinding> extends FragmentBase<T, B> implements app.inject.ComponentManager {

    /**
     * Built once by ensureContextWrapper(); the activity check in onAttach(Activity) compares
     * against it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Records whether FragmentGetContextFix reported itself disabled when the wrapper was built;
     * if so, getContext() keeps returning the wrapper when the base context is null.
     */
    public boolean contextReady;

    public volatile FragmentComponentManager componentManager;

    /**
     * Guards creation of componentManager, so at most one manager is built even under concurrent
     * getComponent() calls.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // The first null check avoids locking once the manager exists; the second, under the lock,
        // stops a duplicate build by a racing thread.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory supplies this fragment's view models and delegates other requests to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Set before injection runs, so whichever onAttach overload comes second skips it.
            injected = true;
            // The injector has nothing to inject; only the casts are performed.
            Object injector = getComponent();
            RevenueFragment fragment = (RevenueFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a context wrapped with this fragment's component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    // Creates the context wrapper once; shared by getContext() and both onAttach callbacks.
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            // Uses super.getContext(), because calling the overridden getContext() here would
            // re-enter this method while componentContext is still null.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Add a check to ensure that the component context is not being used across Activities.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one attaching.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; only the casts are performed.
            Object injector = getComponent();
            RevenueFragment fragment = (RevenueFragment) this;
            injector.getClass();
        }
    }
}
