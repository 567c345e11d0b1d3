/*
 * Gives a dialog fragment built on BaseFragment2 a lazily built Hilt fragment component and a
 * wrapped context. The host context is wrapped once on attach, and getContext and the layout
 * inflater then hand out that wrapper. Both attach overloads share the injected flag and build the
 * component on the first pass. They cast this instance to LoyaltyDegreeAchievementDialog without
 * calling any injector. The view model factory is routed through ViewModelFactories.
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
import dialog.sheet.BaseFragment2;
import app.viewmodel.ViewModelFactories;

public abstract class BaseInjectedDialogFragment extends BaseFragment2 implements ComponentManager {


    public ViewComponentManager.FragmentContextWrapper componentContext;


    /**
     * Captured from FragmentContextFix at the moment the wrapper is created. While it is true,
     * getContext still answers with the wrapper once the base context is null.
     */
    public boolean contextAttached;

    /**
     * Volatile, so a manager assigned under the lock is visible to the unlocked null check.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // The second check under the lock stops two threads from each creating a manager.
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
        // Returns null only when nothing is attached yet and the flag is false. Otherwise the
        // first call builds the wrapper.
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
        if (!injected) {
            injected = true;
            // The component has nothing to inject here; only the casts are made.
            Object fragmentComponentManager = getComponent();
            // This cast throws ClassCastException for any subclass other than
            // LoyaltyDegreeAchievementDialog.
            LoyaltyDegreeAchievementDialog fragment = (LoyaltyDegreeAchievementDialog) this;
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so views inflated here can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        // Runs only while no wrapper exists, so later attaches keep the first wrapper and flag.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextAttached = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;

        // Fails when an earlier wrapper points at a different activity than the one now attaching.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();

        if (!injected) {
            injected = true;
            // The component has nothing to inject here; only the casts are made.
            Object fragmentComponentManager = getComponent();
            LoyaltyDegreeAchievementDialog fragment = (LoyaltyDegreeAchievementDialog) this;

        }
    }
}
