/*
 * Hilt base for a view-model fragment whose generated component is reached through getComponent
 * from app.inject.ComponentManager. One FragmentComponentManager is created on demand. A
 * FragmentContextWrapper replaces the host context both for getContext and for the layout
 * inflater. The default view model factory is wrapped by ViewModelFactories.createFragmentFactory.
 * Attach runs ensureContextWrapper before the injection step, and the injected flag keeps that
 * step to one run per instance.
 */
package ui.aldavik.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel2.BaseViewModel2;
import ui.base2.ViewModelFragment;

/**
 * Base for AldaVikDetailFragment. Both onAttach overloads cast this to that class, so any
 * other subclass fails on attach.
 */
public abstract class HiltInjectedViewFragment<VM extends BaseViewModel2, VB extends androidx.databinding.ViewDataBinding> extends ViewModelFragment<VM, VB> implements app.inject.ComponentManager {
    /**
     * Null until ensureContextWrapper first runs; after that it is reused for every getContext
     * call and serves as the basis of the same-activity check in onAttach(Activity).
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Read only by getContext: when it is set, the wrapper is returned even though the superclass
     * reports no context.
     */
    public boolean contextWrapperChecked;

    @Override
    public final Object getComponent() {
        // Double-checked creation: the volatile field and the lock keep it to at most one dagger.hilt.android.internal.managers.FragmentComponentManager per
        // fragment, even under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, super.getContext() is null and the flag is false, so null is
        // returned without creating a wrapper.
        if (super.getContext() != null || this.contextWrapperChecked) {
            ensureContextWrapper();
            return this.componentContextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The null check inside ensureContextWrapper means that calling it here and again in
        // onAttach(Activity) still creates only one wrapper.
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component must implement GeneratedComponentHolder, or this cast throws
        // ClassCastException; getClass below acts only as a null check on it.
        GeneratedComponentHolder holder = (GeneratedComponentHolder) getComponent();
        AldaVikDetailFragment fragment = (AldaVikDetailFragment) this;
        holder.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The wrapper is built around the inflater itself and this fragment, so views inflated
        // through the clone get the wrapper as their context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is computed from the raw superclass context at the same moment the wrapper
            // is built, so it reflects only the first attach.
            this.contextWrapperChecked = app.flags.FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // Fails with the given message when a wrapper from an earlier attach belongs to a
        // different activity from the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        GeneratedComponentHolder holder = (GeneratedComponentHolder) getComponent();
        AldaVikDetailFragment fragment = (AldaVikDetailFragment) this;
        holder.getClass();
    }
}
