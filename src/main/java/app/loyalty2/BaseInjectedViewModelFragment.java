/*
 * Adds a lazily built Hilt fragment component, a wrapped context and a one-time injection to a
 * ViewModelFragment. The first attach wraps the host context, and getContext and the layout
 * inflater serve that wrapper afterwards. Both attach overloads use one shared flag. They cast the
 * component to HomeInjector and this instance to LoyaltyFragment, then call inject. Default view
 * models come from the factory that ViewModelFactories builds around the base one.
 */
package app.loyalty2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import ui.base2.ViewModelFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.inject.ComponentManager;
import app.viewmodel.ViewModelFactories;
import app.viewmodel2.BaseViewModel2;

/**
 * VM and VB pass straight through to ViewModelFragment.
 */
public abstract class BaseInjectedViewModelFragment<VM extends BaseViewModel2, VB extends ViewDataBinding>  extends ViewModelFragment<VM ,VB>implements ComponentManager {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Comes from FragmentContextFix when the wrapper is first built. A true value keeps getContext
     * returning the wrapper once the base context is gone.
     */
    public boolean contextAttached;

    /**
     * Volatile, so the unlocked read in getComponent never sees a partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Only the first caller that finds the field null under the lock creates the manager.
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
        // With no base context and the flag false, null is returned and no wrapper is built from a
        // null context.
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
        // Guarded so the inject call runs once, although each attach overload reaches this point.
        if (!injected) {
            injected = true;
            HomeInjector fragmentComponentManager = (HomeInjector) getComponent();
            // Any concrete subclass other than LoyaltyFragment makes this cast throw
            // ClassCastException.
            LoyaltyFragment fragment = (LoyaltyFragment) this;
            fragmentComponentManager.inject(fragment);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated by this fragment look up the
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    public final void ensureContext() {
        // The wrapper and flag are set together and only once, on the first call with no wrapper.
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

        // An existing wrapper tied to another activity makes checkState fail, which stops
        // reattachment to a new host.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();

        if (!injected) {
            injected = true;
            HomeInjector fragmentComponentManager = (HomeInjector) getComponent();
            LoyaltyFragment fragment = (LoyaltyFragment) this;
            fragmentComponentManager.inject(fragment);

        }
    }
}
