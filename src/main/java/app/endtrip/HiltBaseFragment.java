/*
 * Base fragment that links dependency injection through a lazily built component and a wrapped
 * context. Both onAttach overloads build the wrapped context first, then ask the component to
 * inject the fragment once per instance. The fragment is cast to EndTripFragment, so only that
 * subclass works here. getContext and the layout inflater hand out the wrapped context, and the
 * view-model factory is wrapped too.
 */
package app.endtrip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;
import app.inject.ComponentManager;
import app.viewmodel.ViewModelFactories;
import app.viewmodel2.BaseViewModel2;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import ui.base2.ViewModelFragment;

public abstract class HiltBaseFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB> implements ComponentManager {

    /**
     * The cached {@link Context} that backs {@link #getContext()}.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Set from {@link FragmentContextFix} when the component context is created; lets
     * {@link #getContext()} return the component context even without a base context.
     */
    public boolean hasAttachedContext;

    /**
     * Lazily created manager that supplies the component used for injection.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock for building componentManager: the volatile field and a second null check inside the
     * lock give exactly one manager even when threads race.
     */
    public final Object componentLock = new Object();

    /**
     * Set before inject2 runs, so when both onAttach overloads fire, injection happens only once.
     */
    public boolean injected = false;

    @Override
    public final Object getComponent(){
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
        // Before attachment this returns null, unless the fix flag was set by an earlier
        // initContext.
        if (super.getContext() == null && !hasAttachedContext) {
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
        if (!injected) {
            injected = true;
            ((FragmentInjector) getComponent()).inject2((EndTripFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a component wrapper, so views inflated for this fragment see
        // that context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void initContext() {
        // Built once; later calls keep the first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the raw base context, not from the new wrapper.
            hasAttachedContext = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) getComponent()).inject2((EndTripFragment) this);
        }
    }
}
