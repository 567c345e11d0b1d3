/*
 * Gives a ViewModelFragment a lazily built Hilt fragment component and injects into it once on
 * attach. The host context is wrapped on the first attach, and getContext and the layout inflater
 * return that wrapper from then on. Both attach overloads share the injected flag. They cast the
 * component to FragmentInjector and this instance to DocumentUploadFragment, then call inject8.
 * The default view model factory is wrapped by ViewModelFactories.
 */
package app.trip4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import ui.base2.ViewModelFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.inject.ComponentManager;
import app.viewmodel.ViewModelFactories;
import app.viewmodel2.BaseViewModel2;

public abstract class BaseInjectedFragment< VM extends BaseViewModel2, VB extends ViewDataBinding>  extends ViewModelFragment<VM ,VB>implements ComponentManager  {

    /**
     * Typed as a plain ContextWrapper, so ensureContext stores the created wrapper without a cast.
     */
    public android.content.ContextWrapper componentContext;

    /**
     * Taken from FragmentContextFix when the wrapper is created. When true, getContext returns the
     * wrapper even after the base context becomes null.
     */
    public boolean contextAttached;

    /**
     * Volatile so a manager created under the lock is safely seen by the lock-free null check.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Double-checked locking builds one manager at most, and later calls return without
        // locking.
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
        // Before the first attach this yields null, because the flag is still false and nothing
        // has been wrapped.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Injection happens once per instance even though both attach overloads run this block.
        if (!injected) {
            injected = true;
            FragmentInjector fragmentComponentManager = (FragmentInjector) getComponent();
            // A concrete class other than DocumentUploadFragment makes this cast throw
            // ClassCastException.
            DocumentUploadFragment fragment = (DocumentUploadFragment) this;
            fragmentComponentManager.inject8(fragment);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around the wrapped context so that inflated views can reach the
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    public final void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextAttached = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }




    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        android.content.ContextWrapper componentContext = this.componentContext;

        // checkState fails if a wrapper from an earlier attach belongs to a different activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();

        if (!injected) {
            injected = true;
            FragmentInjector fragmentComponentManager = (FragmentInjector) getComponent();
            DocumentUploadFragment fragment = (DocumentUploadFragment) this;
            fragmentComponentManager.inject8(fragment);

        }
    }
}
