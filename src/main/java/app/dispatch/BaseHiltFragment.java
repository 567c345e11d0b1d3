/*
 * Adds Hilt's fragment wiring to ViewModelFragment: a lazily built component manager, a context
 * wrapper returned by getContext() and used for layout inflation, Hilt's view-model factory, and
 * one injection step on attach. Both onAttach overloads create the wrapper through
 * ensureContextWrapper() and run injection once, guarded by the injected flag. Before attach,
 * getContext() returns null. After the base context goes away, it still returns the wrapper if the
 * Hilt flag read at wrapper creation was disabled.
 */
package app.dispatch;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base2.ViewModelFragment;
import app.viewmodel2.BaseViewModel2;

public abstract class BaseHiltFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB> implements app.inject.ComponentManager {

    /**
     * Created once by ensureContextWrapper() and never replaced; onAttach(Activity) compares its
     * activity with the one attaching.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * True when FragmentGetContextFix reported itself disabled for the base context at wrapper
     * creation; getContext() then keeps returning the wrapper without a base context.
     */
    public boolean contextWrapperReady;

    /**
     * Volatile, so a thread reading it as non-null also sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Double-checked: the unlocked read skips the lock once the manager exists, and the check
        // inside the lock stops two threads that both saw null from each building a manager.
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
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }

        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds this fragment's view models and falls back to the default factory
        // passed here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before the component is requested, so the second onAttach overload
            // does not repeat injection.
            injected = true;
            // The injector has nothing to inject; only the casts are performed.
            Object injector = getComponent();
            FeedbacksFragment fragment = (FeedbacksFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context carrying its component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    // Creates the context wrapper once; shared by getContext() and both onAttach callbacks.
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            // Reads super.getContext(), not this class's getContext(), because that override calls
            // back into this method while componentContext is still null and would recurse without
            // end.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Add a check to ensure that the component context is not being used across Activities.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes if no wrapper exists yet or the wrapper's activity is the attaching one;
        // attaching to another activity throws IllegalStateException.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; only the casts are performed.
            Object injector = getComponent();
            FeedbacksFragment fragment = (FeedbacksFragment) this;
            injector.getClass();
        }
    }
}
