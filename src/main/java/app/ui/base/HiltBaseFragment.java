/*
 * Ties a view-model fragment to Hilt's fragment component. The component manager is created lazily
 * and only once. ensureComponentContext wraps the host context the first time it is needed. Both
 * onAttach overloads run the same one-shot setup, guarded by componentInjected. getContext,
 * onGetLayoutInflater and the default ViewModel factory all go through Hilt helpers, so views and
 * view models inflated or built for this fragment can reach its component.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base2.ViewModelFragment;

import dagger.hilt.internal.Preconditions;

import app.viewmodel.ViewModelFactories;

import app.flags.FragmentContextFix;

import app.inject.ComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.viewmodel2.BaseViewModel2;

public abstract class HiltBaseFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB> implements ComponentManager {
    /**
     * Built once by ensureComponentContext and never cleared in this class, so a later attach to
     * another activity trips the check in onAttach(Activity).
     */
    public FragmentContextWrapper componentContext;
    /**
     * Set when the wrapper is first built, from a flag read off the host context. When true,
     * getContext keeps returning the wrapper even after the fragment's own context is gone.
     */
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes the setup in onAttach run only on the first attach, whichever overload arrives first.
     */
    public boolean componentInjected = false;

    @Override
    public final Object getComponent() {
        // Lazily create the component manager once, guarded by componentLock
        if (componentManager == null) {
            // Double-checked locking: the field is volatile and is checked again inside the lock,
            // so racing callers still create only one FragmentComponentManager.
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
        // Before attach, or after detach when the flag is off, there is no context to wrap, so
        // null is returned instead of a wrapper around null.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested without an explicit factory are
        // built through this fragment's component.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // created.
        super.onAttach(context);
        ensureComponentContext();
        // The flag is set before getComponent, so an attach that repeats or re-enters does not
        // redo the setup.
        if (!componentInjected) {
            componentInjected = true;
            Object injector = getComponent();
            Object fragment = this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a context that wraps the parent's, so views inflated for
        // this fragment resolve the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            // Reads the unwrapped context from super, because this class's getContext would call
            // back into this method while the wrapper is still null.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // A stored wrapper must belong to the activity now attaching. A fragment kept across
        // activity recreation would fail here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            Object injector = getComponent();
            Object fragment = this;
            injector.getClass();
        }
    }
}
