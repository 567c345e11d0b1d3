/*
 * Attaches Hilt to the trip fragment. It creates the fragment component on first request, swaps
 * the host context for a Hilt wrapper in getContext and in layout inflation, and injects the
 * SytaViaFragment members during attach. Attach must call initContext before injection, so that
 * anything injected that reads getContext receives the wrapper. Both attach overloads check and
 * set the injected flag, so injection happens once per instance.
 */
package app.sytavia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.inject.ComponentManager;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.ViewModelFactories;
import app.viewmodel2.BaseViewModel2;
import ui.base2.ViewModelFragment;

/**
 * Same lifecycle as the search fragment base, but it injects through TripFragmentInjector. A
 * subclass must be an SytaViaFragment or the cast throws.
 */
public abstract class HiltTripFragmentBase<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB> implements ComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Lazy, thread-safe creation: the outer check avoids the lock after the first build, and
        // the inner check under componentLock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call asks the single manager for its generated component. The casts in onAttach
        // require that component to implement TripFragmentInjector.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only while the base context is absent and contextReady is false. Once
        // the context-fix flag has been recorded as true, the wrapper is returned even after
        // detach.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default view-model factory is replaced by the Hilt factory, which is layered over
        // the framework's default.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((TripFragmentInjector) getComponent()).inject(
                    (SytaViaFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone of the parent inflater that carries a Hilt wrapper context, so
        // inflated views can reach this fragment's component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // The wrapper is built from the unwrapped host context and only when none exists yet.
            // Later attaches keep the first wrapper.
            Context halfBakedContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(halfBakedContext, this);
            contextReady = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails here, because the cached wrapper still refers
        // to the activity found at first attach.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                                "onAttach called multiple times with different Context! "
                                        + "Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((TripFragmentInjector) getComponent()).inject(
                    (SytaViaFragment) this);
        }
    }
}
