/*
 * Base for bottom-sheet fragments that take their dependencies from a Hilt component. It wraps the
 * fragment's context and layout inflater in a component context wrapper, builds the component
 * manager lazily under a lock, and runs injection once, on the first attach through either
 * onAttach overload. componentContext must be created by ensureContextWrapper before it is read,
 * which getContext and both onAttach methods take care of. Injection casts this to ChatFragment,
 * so any other subclass fails with ClassCastException when it attaches.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.viewmodel.ViewModelFactories;
import app.flags.FragmentContextFix;
import app.inject.ComponentManager;
import app.viewmodel2.BaseViewModel2;
import dialog.sheet.ViewModelBottomSheetFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelBottomSheetFragment<VM, VB> implements ComponentManager {
    /**
     * Created once by ensureContextWrapper and reused afterwards; onAttach(Activity) checks that
     * any later attach is to the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so that the unlocked first read in getComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from the context-fix flag; when true, getContext builds or returns the wrapper even
     * while the base context is null.
     */
    public boolean contextInitialized;
    /**
     * Guards injection so that a second attach, or both onAttach overloads firing, injects only
     * once.
     */
    public boolean injectionDone = false;

    public final void ensureContextWrapper() {
        // The wrapper is built only once; a later attach keeps the first wrapper.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Object getComponent() {
        FragmentComponentManager hiltComponentManager;
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
                hiltComponentManager = componentManager;
            }
        } else {
            hiltComponentManager = componentManager;
        }
        return hiltComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and unless the fix flag is set, the fragment
        // reports no context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The parent's default factory is wrapped by the Hilt fragment factory rather than
        // replaced.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((ActionCallback) getComponent()).onReady((ChatFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper context, so views inflated by this fragment see
        // the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = componentContext;
        // Fails with IllegalStateException when an existing wrapper belongs to a different
        // activity from the one now attaching.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((ActionCallback) getComponent()).onReady((ChatFragment) this);
        }
    }
}
