/*
 * Connects Hilt to a view-model fragment. It builds a fragment component lazily, replaces the host
 * context with a Hilt wrapper for getContext and layout inflation, and injects the concrete
 * SearchQueryFragment on first attach. Each onAttach overload runs initContext before injecting,
 * so the wrapper exists before injected code can ask for a context. The injected flag is shared by
 * both overloads, so members are injected once per instance even when both overloads run. A
 * subclass that is not a SearchQueryFragment makes the cast in onAttach throw.
 */
package app.hilt2;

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

public abstract class HiltFragmentBase<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB> implements ComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside componentLock stops two racing threads from each creating a
        // FragmentComponentManager.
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
        // Returns null only while there is no base context and the context-fix flag has not been
        // recorded. Otherwise it returns the Hilt wrapper, creating it if needed, so after the
        // flag is set the wrapper stays available even once detached.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained through the default factory are created by the Hilt-aware factory,
        // which is given the framework's own default factory.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            // The flag is set before the component call, so a re-entrant attach does not inject a
            // second time.
            injected = true;
            ((FragmentInjector) getComponent()).inject2((SearchQueryFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone whose context is a Hilt wrapper built over the parent
        // inflater, so views inflated for this fragment resolve bindings through this fragment's
        // component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // The wrapper is created once and kept. A later attach reuses it even if the base context
        // differs, which is why onAttach(Activity) checks that the activity still matches.
        if (contextWrapper == null) {
            Context halfBakedContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(halfBakedContext, this);
            // contextReady stores whether the context-fix flag is enabled for this context. When
            // it is true, getContext keeps returning the wrapper after the base context becomes
            // null.
            contextReady = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach is accepted only for the same activity that the existing wrapper was
        // built from. A different activity fails this check with the given message.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                                "onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) getComponent()).inject2((SearchQueryFragment) this);
        }
    }
}
