/*
 * Base fragment that connects a view-model fragment to Hilt. It lazily builds a
 * FragmentComponentManager and wraps the host context in a FragmentContextWrapper, which
 * getContext and the layout inflater then hand out. Both onAttach overloads run the same
 * initContext and the same one-time injected flag. The Activity overload also checks that a
 * repeated attach resolves to the same activity.
 */
package fragmentbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base2.ViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.viewmodel.ViewModelFactories;

import app.flags.FragmentContextFix;

import app.inject.ComponentManager;

import dagger.hilt.internal.Preconditions;

import app.viewmodel2.BaseViewModel2;

public abstract class BaseInjectedFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB> implements ComponentManager {
    /**
     * Volatile so the double-checked creation in getComponent publishes a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentCache;
    public final Object componentLock = new Object();
    /**
     * Created once in initContext and never reset here, so a later attach to another activity
     * trips the precondition in onAttach(Activity).
     */
    public FragmentContextWrapper componentContext;
    /**
     * Set from FragmentContextFix in initContext. When true, getContext keeps returning the
     * wrapper even after super.getContext() becomes null.
     */
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // The second null test inside the lock stops two threads that both saw null from creating
        // two managers.
        if (generatedComponentCache == null) {
            synchronized (componentLock) {
                if (generatedComponentCache == null) {
                    generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach, super.getContext() is null and contextInjected is false, so
        // null is returned. With the fix flag on, the cached wrapper is returned even when the
        // host context is gone.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // injected is shared by both onAttach overloads, so whichever runs first builds the
        // component and the other skips it.
        if (!injected) {
            injected = true;
            Object injector = this.getComponent();
            AboutUsFragment aboutUsFragment = (AboutUsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto the wrapper makes views inflated for this fragment see the
        // wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            // Both reads use super.getContext(): the overridden getContext calls initContext, and
            // componentContext is still null at this point, so calling it would recurse without
            // end.
            contextInjected = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // On the first attach the wrapper is null and the check passes; any later attach must find
        // the same activity through the existing wrapper, or the check fails.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            Object injector = getComponent();
            AboutUsFragment aboutUsFragment = (AboutUsFragment) this;
        }
    }
}
