/*
 * Gives a bottom-sheet dialog a lazily built Hilt fragment component and injects into it once on
 * attach. On attach the host context is wrapped, and getContext and the layout inflater then hand
 * out that wrapper so lookups can reach the component. Both attach overloads share the injected
 * flag, cast the component to ComponentInjector and this instance to LoyaltyDegreeDetailFragment,
 * then call inject6. The view model factory is routed through ViewModelFactories.
 */
package app.loyalty2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.inject.ComponentManager;
import dialog.sheet.BaseBottomSheetDialog;
import app.viewmodel.ViewModelFactories;

public abstract class BaseInjectedBottomSheet extends BaseBottomSheetDialog implements ComponentManager {


    public ViewComponentManager.FragmentContextWrapper componentContext;


    /**
     * Read from FragmentContextFix when the wrapper is built. If it is true, getContext keeps
     * returning the wrapper after the base class has lost its context.
     */
    public boolean contextAttached;

    /**
     * Volatile so that the unlocked check in getComponent sees a fully built manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Double-checked locking creates at most one manager, and later calls skip the lock.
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
        // Before any attach, the base context is null and the flag is still false, so this returns
        // null rather than wrapping nothing.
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


    public final void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextAttached = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both attach overloads reach this block, and the flag limits injection to once per
        // instance.
        if (!injected) {
            injected = true;
            ComponentInjector fragmentComponentManager = (ComponentInjector) getComponent();
            // Throws ClassCastException unless the concrete class is LoyaltyDegreeDetailFragment.
            LoyaltyDegreeDetailFragment fragment = (LoyaltyDegreeDetailFragment) this;
            fragmentComponentManager.inject6(fragment);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }




    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;

        // A wrapper left from an earlier attach must belong to this same activity, or checkState
        // fails.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();

        if (!injected) {
            injected = true;
            ComponentInjector fragmentComponentManager = (ComponentInjector) getComponent();
            LoyaltyDegreeDetailFragment fragment = (LoyaltyDegreeDetailFragment) this;
            fragmentComponentManager.inject6(fragment);

        }
    }
}
