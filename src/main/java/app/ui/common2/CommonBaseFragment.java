/*
 * Gives data-binding ViewModelFragments a lazily built Hilt component, a context wrapper built
 * once, and one-time member injection through ComponentInjector.inject3. Either onAttach overload
 * calls ensureContext and then injectOnce; the injected flag keeps injection to a single call per
 * instance. Observer binding is rerouted: the final bindObservers always calls observeViewModel,
 * whose default falls through to ViewModelFragment's bindObservers. Subclasses also supply
 * getScreenName.
 */
package app.ui.common2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import app.viewmodel.ViewModelFactories;
import app.viewmodel2.BaseViewModel2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.base2.ViewModelFragment;

/**
 * Fragment base that builds its own component manager and wraps its context. Subclasses must be
 * PelneLinRevenueFragment, or the cast in injectOnce throws ClassCastException.
 */
public abstract class CommonBaseFragment<
        VM extends BaseViewModel2, VB extends ViewDataBinding> extends
        ViewModelFragment<VM, VB> implements GeneratedComponentManager {

    /**
     * Created by ensureContext on first need and kept for the fragment's lifetime; getContext
     * hands out this same object every time.
     */
    public ViewComponentManager.FragmentContextWrapper hiltContext;
    public boolean contextInjected;

    /**
     * Volatile so a thread reading it without the lock never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();


    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking on every call; the second, inside the lock, keeps
        // two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null comes back only when no base context exists and the flag from ensureContext is
        // false, as before the first attach; with the flag true the cached wrapper outlives
        // detach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment instead of the host's plain
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // When both onAttach overloads fire for one attach, the second run of ensureContext and
        // injectOnce finds its work already done.
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }


    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // True when the wrapper is not built yet or was built for this same activity; any other
        // activity fails the precondition.
        boolean isClassLoaderUsed =
                hiltContext == null
                        || FragmentComponentManager.findActivity(hiltContext) == activity;

        Preconditions.checkState(
                isClassLoaderUsed,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");

        ensureContext();

        injectOnce();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Builds the wrapper and reads the flag in one step, so contextInjected always matches the
        // base context the wrapper was made from.
        if (hiltContext == null) {
            hiltContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    private void injectOnce() {
        // Flagging before the call means a failed inject3 is not attempted again on a later
        // attach.
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent())
                    .inject3((PelneLinRevenueFragment) this);
        }
    }

    public boolean injected = false;

    /** Constant key of the screen for tracking. */
    public abstract String getScreenName();

    /** Binds the screen's observers; overrides call super to keep the base ones. */
    public void observeViewModel() {
        // Goes to ViewModelFragment's version directly; calling this.bindObservers here would
        // route back into observeViewModel endlessly.
        super.bindObservers();
    }

    @Override
    public final void bindObservers() {
        // Being final, every bindObservers call lands in observeViewModel, the only hook
        // subclasses can override.
        observeViewModel();
    }
}
