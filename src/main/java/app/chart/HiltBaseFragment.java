/*
 * Wires Hilt dependency injection into the view-model fragment hierarchy. On attach it creates a
 * context wrapper once, then injects the fragment a single time through the subclass's injectInto,
 * using a component that a FragmentComponentManager builds lazily. getContext and the layout
 * inflater hand out wrapped contexts, so views and view models created under this fragment can
 * reach the component.
 */
package app.chart;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base2.ViewModelFragment;
import app.viewmodel2.BaseViewModel2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB> implements app.inject.ComponentManager {
    /**
     * Created by initContext from the first host context and reused afterwards; it stays null
     * until the fragment is attached.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards injectInto so that it runs only on the first call of either onAttach overload.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Set from the library's fix flag on first init; when it is true, getContext keeps returning
     * the wrapper even after the host context has become null.
     */
    public boolean contextReady = false;

    // The component manager is created lazily with double-checked locking.
    @Override
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models provided through Hilt can be created for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            injectInto(getComponent());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapped context so that views inflated for this fragment
        // can reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /** Hands this fragment to the component's injector method for its own class. */
    protected abstract void injectInto(Object component);

    public final void initContext() {
        if (this.componentContext == null) {
            // Runs only while no wrapper exists, so later calls keep the first one; it must follow
            // super.onAttach because it reads the host context.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to a different activity: if a wrapper already exists, its activity
        // must be the one now attaching.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            injectInto(getComponent());
        }
    }
}
