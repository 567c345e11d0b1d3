/*
 * Provides a fragment with its dependency component, a component-aware context and a single field
 * injection. Both onAttach overloads build the context wrapper and then inject. The Activity
 * overload first checks that a repeated attach comes from the same activity. getContext and the
 * layout inflater hand out wrapped contexts, and view models come from a factory layered over the
 * default one.
 */
package app.vehicleinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.base.BaseFragment;
import app.flags.FragmentContextFix;
import app.inject.ComponentManager;
import app.viewmodel.ViewModelFactories;
import app.viewmodel2.BaseViewModel2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of VehicleInfoFragment: builds the fragment component on first use, injects the fragment once on
 * attach and gives its view models the Hilt factory.
 */
public abstract class HiltVehicleInfoFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends BaseFragment<VM, VB>
    implements ComponentManager
{
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean hasHiltContext;
    public ContextWrapper componentContext;
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each creating a manager.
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
        // Before attach, with no base context and the flag still false, this returns null instead
        // of wrapping a null context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped with its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is built only once, so later calls keep it and the flag reflects the context
        // seen at that first call.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the one now given.
        Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    /** Both onAttach overloads may run; the flag keeps injection to once. */
    private void inject() {
        if (!injected) {
            injected = true;
            ((VehicleInfoFragmentInjector) getComponent()).injectRating((VehicleInfoFragment) this);
        }
    }
}
