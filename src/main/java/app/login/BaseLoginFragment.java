/*
 * Base for the login screen that wires a Hilt component into a data-binding view-model fragment
 * and injects LoginFragment members on first attach. Both onAttach overloads call initContext to
 * wrap the host context once, then getComponent, which builds the FragmentComponentManager lazily
 * under componentLock; the component is cast to LoginInjector and given this fragment. getContext
 * and onGetLayoutInflater return the wrapped context, and the default view-model factory goes
 * through ViewModelFactories. The casts in onAttach throw ClassCastException unless the instance
 * is a LoginFragment and the component implements LoginInjector.
 */
package app.login;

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

import com.lorvonix.ui.login.login.LoginFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.base2.ViewModelFragment;

import dagger.hilt.internal.Preconditions;

/**
 * Base of the login fragment that sets up the component and injects it.
 *
 * @param <VM> view model
 * @param <VB> view binding
 */
public abstract class BaseLoginFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM,VB> implements ComponentManager {

    /**
     * Typed as FragmentContextWrapper, so initContext casts whatever createContextWrapper returns;
     * null until the first attach.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * First-attach flag; injection runs at most once per instance, whichever onAttach overload
     * runs first.
     */
    public boolean injected = false;

    @Override
    public final Object getComponent()
    {
        // Double-checked locking: with the volatile field, threads that see a non-null manager
        // skip the lock, and the retest prevents a second manager.
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // Null only when detached with the context fix off; otherwise the wrapper is created on
        // demand and returned.
        if (super.getContext() == null && !hasParentContext)
        {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return ViewModelFactories.createFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        initContext();
        if (!injected)
        {
            injected = true;
            // Setting injected before injecting means a failure here is not retried on a later
            // attach.
            LoginInjector injector = (LoginInjector) getComponent();
            ((LoginInjector) injector)
                    .inject(
                            (LoginFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment, so they use the same
        // component as the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext()
    {
        if (componentContext == null)
        {
            Context parentContext = super.getContext();
            // Created once; later calls leave the first wrapper in place, which the Activity
            // overload relies on for its check.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            this.hasParentContext = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Throws if a reattach brings a different activity than the one the existing wrapper was
        // made for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager
                        .findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initContext();
        if (!injected)
        {
            injected = true;
            LoginInjector injector = (LoginInjector) getComponent();
            ((LoginInjector) injector)
                    .inject(
                            (LoginFragment) this);
        }
    }

}
