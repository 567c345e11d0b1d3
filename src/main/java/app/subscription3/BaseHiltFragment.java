/*
 * Adds Hilt plumbing to BaseFragment. getComponent creates a single FragmentComponentManager on
 * first use. ensureContext builds the wrapped context once and records the fix flag. Both onAttach
 * overloads call ensureContext and then fetch the component on the first attach only. getContext
 * and onGetLayoutInflater hand out wrapped contexts, and the default view-model factory goes
 * through DefaultViewModelFactories.
 */
package app.subscription3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.viewmodel2.BaseViewModel2;
import app.base.BaseFragment;
import androidx.databinding.ViewDataBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that lazily builds its component holder and wraps both its context and its layout
 * inflater in ViewComponentManager.FragmentContextWrapper.
 */
public abstract class BaseHiltFragment<T extends BaseViewModel2, B extends ViewDataBinding> extends BaseFragment<T, B> implements app.inject.ComponentManager {
    /**
     * Set once by ensureContext from the base context and never cleared in this class.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds whether FragmentGetContextFix is disabled for the base context. When true, getContext
     * returns the wrapper even after the base context becomes null.
     */
    public boolean contextInjected;
    /**
     * Volatile so that the unlocked null check in getComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes the component lookup in either onAttach overload run at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            // Built from the superclass context, so the wrapper is never wrapped again.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is false; otherwise it
        // lazily builds and returns the wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate rather than discarded.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;

        // A second attach must resolve to the same activity as the existing wrapper; otherwise
        // checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();

        if (!this.injected) {
            // The flag is set before the lookup, so a later attach skips it.
            this.injected = true;
            Object injector = this.getComponent();
            // Attaching requires this instance to be a SubscriptionFragment, because the cast
            // throws ClassCastException otherwise.
            SubscriptionFragment fragment = (SubscriptionFragment) this;
            injector.getClass();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            Object injector = this.getComponent();
            SubscriptionFragment fragment = (SubscriptionFragment) this;
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper built around it, so views inflated by this
        // fragment get the wrapped context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
