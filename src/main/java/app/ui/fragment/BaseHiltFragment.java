/*
 * Base for data-bound fragments that inject a ContactInfoFragment through a lazily created Hilt
 * fragment component. Both onAttach overloads build the context wrapper and then inject, and the
 * injected flag lets only the first of them inject. getContext returns the wrapper, and
 * onGetLayoutInflater clones the inflater onto one, so fragment and views resolve the same
 * component.
 */
package app.ui.fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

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

import ui.base2.ViewModelFragment;

/**
 * Base for data-bound fragments that are injected through the Hilt component and use a wrapped context.
 */
public abstract class BaseHiltFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB> implements ComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Created on the first initContextWrapper call and kept for the fragment's life; wrapperInUse
     * decides whether it outlives the base context.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean wrapperInUse;

    @Override
    public final Object getComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so only one manager is ever stored even when two
                // threads race.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is off; otherwise the
        // wrapper is returned.
        if (super.getContext() == null && !wrapperInUse) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) getComponent()).inject((ContactInfoFragment) this);
        }
    }

    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the fresh default inflater, so inflated views get a context linked to
        // this fragment.
        return defaultInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(defaultInflater, this)
        );
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            // The flag comes from the base context present at first creation; later calls keep it.
            wrapperInUse = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws with the given message if an existing wrapper belongs to an activity other than
        // the one now attaching.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) getComponent()).inject((ContactInfoFragment) this);
        }
    }
}
