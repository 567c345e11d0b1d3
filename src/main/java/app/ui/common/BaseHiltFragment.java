package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import app.inject.ComponentManager;
import app.viewmodel.ViewModelFactories;
import app.viewmodel2.BaseViewModel2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.base2.ViewModelFragment;

/**
 * Base class for Hilt-injected [ViewModelFragment]s.
 *
 * Wraps the fragment's context and layout inflater in a
 * [ViewComponentManager.FragmentContextWrapper] and injects the fragment once, on attach.
 *
 * [getComponent] uses double-checked locking on [componentLock] to create the [componentManager]
 * exactly once even if the method is called from multiple threads simultaneously.
 *
 * @param VM The [BaseViewModel2] subtype this fragment owns.
 * @param VB The binding type for this fragment's layout.
 */
public abstract class BaseHiltFragment<VM extends BaseViewModel2, VB extends ViewDataBinding>
        extends ViewModelFragment<VM, VB>
        implements ComponentManager {

    /**
     * @return The component managed by [componentManager], creating it lazily on first call.
     * Uses double-checked locking so only one thread constructs the manager.
     */
    @Override
    public final Object getComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * @return The [ViewComponentManager.FragmentContextWrapper] around the base context, or
     * `null` if the base context is unavailable and [contextWrapDisabled] is not set.
     */
    @Override
    public final Context getContext() {
        // With contextWrapDisabled set, the wrapper is returned even when the base context is
        // null.
        if (super.getContext() == null && !this.contextWrapDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Wraps the default [ViewModelProvider.Factory] via [ViewModelFactories].
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Performs Hilt injection when the fragment is attached to a context.
     *
     * Initialises the [ViewComponentManager.FragmentContextWrapper] if necessary, then injects
     * through the component from [getComponent].
     * Guarded by [injected] to ensure injection runs exactly once.
     *
     * @param context The Context to which this fragment is attached.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, but the wrapper is built only once.
        initContextWrapper();
        // The flag is set before inject, so a reentrant attach cannot inject twice, and a throwing
        // inject is never retried.
        if (!this.injected) {
            this.injected = true;
            ((PastCallsInjector) getComponent()).inject((PastCallsFragment) this);
        }
    }

    /**
     * Returns a [LayoutInflater] whose context is a [ViewComponentManager.FragmentContextWrapper].
     *
     * @param bundle The Bundle to pass to the inflater.
     * @return A context-cloned [LayoutInflater].
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the inflater.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Checks that the fragment is not attached again to a different activity, then injects once.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must resolve to this same activity, otherwise
        // checkState throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PastCallsInjector) getComponent()).inject((PastCallsFragment) this);
        }
    }

    /**
     * Built once, so later calls keep the first base context. contextWrapDisabled is read from
     * that same context.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            contextWrapDisabled = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    /**
     * Lazily created, thread-safe component manager.
     * Volatile ensures visibility across threads after the DCL write completes.
     */
    public volatile FragmentComponentManager componentManager;

    /** The [ViewComponentManager.FragmentContextWrapper] that wraps the base context. */
    public android.content.ContextWrapper contextWrapper;

    /**
     * Set from FragmentContextFix when the wrapper is created. When true, getContext returns the
     * wrapper even with no base context.
     */
    public boolean contextWrapDisabled;

    /** Tracks whether Hilt injection has completed to prevent duplicate injection. */
    public boolean injected = false;

    /** Lock object for double-checked locking in [getComponent]. */
    public final Object componentLock = new Object();
}
