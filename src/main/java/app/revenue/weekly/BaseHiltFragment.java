/*
 * Base for a Hilt fragment that creates its component manager lazily, wraps its context so Hilt
 * can supply dependencies, and injects the fragment on first attach. Both onAttach overloads call
 * initContext and then inject, guarded by the injected flag, so whichever runs first performs the
 * single injection. Injection casts this to RevenueFragment, so any other subclass fails on
 * attach.
 */
package app.revenue.weekly;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import app.inject.ComponentManager;

import ui.base2.ViewModelFragment;

import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.viewmodel2.BaseViewModel2;

public abstract class BaseHiltFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB> implements ComponentManager {
    /**
     * Hilt context wrapper built once by initContext and returned from getContext.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set from FragmentContextFix in initContext; when true, getContext returns the wrapper even
     * after the base context has gone.
     */
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    /**
     * Being volatile lets the double-checked creation in getComponent publish a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // The component manager is created once, guarded by double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the context fix is enabled, in which case the wrapper
        // stays available.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-aware view models can be created for this
        // fragment.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag keeps injection to a single run, even though both onAttach overloads can be
        // called.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) getComponent()).injectRevenueFragment((RevenueFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a Hilt context wrapper so that views inflated by this fragment
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Built only once; later calls keep the first wrapper and the first flag value.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails if the fragment is attached again to a different activity, because the wrapper and
        // the injected state belong to the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) getComponent()).injectRevenueFragment((RevenueFragment) this);
        }
    }
}
