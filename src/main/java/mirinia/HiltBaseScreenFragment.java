/*
 * Connects a MiriNiaFragment to its Hilt fragment component. The component manager is made lazily
 * with double-checked locking, and the context wrapper is made once. The first onAttach of either
 * overload fetches the component as a MiriNiaFragmentInjector. Because of the casts in onAttach,
 * the concrete subclass must be MiriNiaFragment; any other subclass fails with ClassCastException
 * on its first attach.
 */
package mirinia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.base2.ViewModelFragment;

import dagger.hilt.internal.Preconditions;

import app.viewmodel.ViewModelFactories;

import app.flags.FragmentContextFix;

import app.inject.ComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.viewmodel2.BaseViewModel2;

public abstract class HiltBaseScreenFragment<VM extends BaseViewModel2, VB extends androidx.databinding.ViewDataBinding> extends ViewModelFragment<VM, VB> implements ComponentManager {
    /**
     * Wraps the host context for Hilt. It is built once and never cleared here, which the activity
     * check in onAttach(Activity) relies on.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Lets getContext keep returning the wrapper after the fragment's own context is null, when
     * the flag read at wrapper creation says so.
     */
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the one-shot component setup shared by both onAttach overloads.
     */
    public boolean componentInjected = false;

    @Override
    public final Object getComponent() {
        // Lazily create the component manager once, guarded by componentLock
        if (componentManager == null) {
            // The volatile read outside the lock skips locking once the manager exists. The second
            // null check inside keeps two threads from both building one.
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, or after detach when the flag is off, so no wrapper is built
        // around a null context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested without an explicit factory are created through this fragment's
        // component.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must come first so that super.getContext() is set when the wrapper is
        // built.
        super.onAttach(context);
        ensureComponentContext();
        // The flag is set before the component is fetched, so a second attach skips this block.
        if (!componentInjected) {
            componentInjected = true;
            // This cast fails unless the fragment component implements MiriNiaFragmentInjector.
            MiriNiaFragmentInjector injector = (MiriNiaFragmentInjector) getComponent();
            // This cast limits the class to MiriNiaFragment subclasses.
            MiriNiaFragment fragment = (MiriNiaFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a context that wraps the parent inflater's, so
        // they can reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            // Uses super.getContext() because this class's getContext would call back here while
            // the wrapper is still null.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // A stored wrapper tied to a different activity means the fragment outlived its host, and
        // the state check throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            MiriNiaFragmentInjector injector = (MiriNiaFragmentInjector) getComponent();
            MiriNiaFragment fragment = (MiriNiaFragment) this;
            injector.getClass();
        }
    }
}
