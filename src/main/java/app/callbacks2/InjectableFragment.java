/*
 * Base fragment that builds its dependency component lazily, wraps its context so that lookups go
 * through that component, and injects itself once when it attaches. Either onAttach overload
 * creates the context wrapper first, then gets the component and calls injectAccount. The injected
 * flag keeps injection to a single run when both overloads fire. getContext and
 * onGetLayoutInflater hand out the wrapped context rather than the raw host context. The cast in
 * onAttach requires the instance to be a DocumentInfoFragment.
 */
package app.callbacks2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flags.FragmentContextFix;

import app.inject.ComponentManager;

import app.viewmodel.ViewModelFactories;

import app.viewmodel2.BaseViewModel2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base2.ViewModelFragment;

public abstract class InjectableFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB> implements ComponentManager {
    public android.content.ContextWrapper componentContext;
    /**
     * Set from FragmentContextFix when the wrapper is created; while true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile, so the unlocked first check in getComponent never sees a manager that is only
     * partly built.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object lock = new Object();
    /**
     * Set before the inject call, so a second onAttach skips injection.
     */
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Double-checked locking builds exactly one manager even when several threads call this at
        // once.
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // contextReady only becomes true after the wrapper exists, so the ensure call below never
        // builds a wrapper around a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DocumentInfoFragmentInjector) getComponent()).injectAccount((DocumentInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context, so they reach the same component as the
        // fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is built once and then kept, so it stays tied to the first context the
        // fragment was attached with.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity, otherwise the check
        // fails with the given message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DocumentInfoFragmentInjector) getComponent()).injectAccount((DocumentInfoFragment) this);
        }
    }
}
