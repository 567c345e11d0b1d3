/*
 * Base for a dialog fragment that attaches a Hilt fragment component and routes the base class's
 * view hooks to screen-specific methods. createView, setupViews and bindObservers forward to
 * onCreateView, onViewCreated and observeViewModel, which subclasses override. On attach,
 * initContext wraps the host context once, and getComponent builds the FragmentComponentManager
 * lazily under componentLock. getContext and onGetLayoutInflater then hand out that
 * component-aware context, so lookups made through the fragment's context or inflater go through
 * the same component.
 */
package app.documentpreview;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;


import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;
import app.inject.ComponentManager;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.base2.BaseDialogFragment;

public abstract class ComponentFragment<B extends ViewBinding> extends BaseDialogFragment implements ComponentManager
{

    /**
     * Wrapper around the host context, built by initContext on first attach and reused afterwards;
     * null until then.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Set from FragmentContextFix; when true, getContext keeps returning the wrapper even after
     * the parent context is gone.
     */
    public boolean hasParentContext;
    /**
     * Volatile so the double-checked creation in getComponent publishes a fully built manager to
     * threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads check this flag, so the component is requested only once per
     * instance even if both run.
     */
    public boolean injected = false;

    public ComponentFragment()
    {
        super();
    }

    /** The view binding; the screen sets it in onCreateView. */
    public B _binding;

    public final B getBinding()
    {
        return _binding;
    }

    public abstract String getScreenTag();

    /** Builds the screen's view and its binding. */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container)
    {
        return onCreateView(inflater, container);
    }

    /** Called once the view exists. */
    public void onViewCreated(View view)
    {
    }

    @Override
    public void setupViews(View view)
    {
        onViewCreated(view);
    }

    /** Binds the screen's observers. */
    public void observeViewModel()
    {
    }

    @Override
    public void bindObservers()
    {
        observeViewModel();
    }

    @Override
    public final Object getComponent()
    {
        // The unlocked test skips the lock once the manager exists; the retest inside the lock
        // stops two threads from each creating a manager.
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
        // Returns null only when detached and the context fix is off; otherwise the wrapper is
        // built if needed and returned.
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
        // Passes the platform's default factory to ViewModelFactories, which returns the factory
        // used for this fragment's view models.
        return ViewModelFactories
                .createFragmentFactory(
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
            getComponent();
            DocumentPreviewFragment fragment = (DocumentPreviewFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle
            savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware context, so views inflated for this fragment
        // resolve through the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext()
    {
        if (componentContext == null)
        {
            Context parentContext = super.getContext();
            // Runs only while componentContext is null, so repeated attaches keep the first
            // wrapper rather than replacing it.
            this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.hasParentContext = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);

        android.content.ContextWrapper wrapper = componentContext;
        // A fragment reattached to a different activity would still hold a wrapper of the old one;
        // this check throws IllegalStateException in that case before anything else runs.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager
                        .findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initContext();
        if (!injected)
        {
            injected = true;
            getComponent();
            DocumentPreviewFragment fragment = (DocumentPreviewFragment) this;
        }
    }

}
