package app.documentpreview;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;
import app.inject.ComponentManager;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.base2.BaseDialogFragment;

/**
 * Builds its component lazily and hands out a wrapped context instead of the host's context.
 */
public abstract class ComponentFragment extends BaseDialogFragment implements ComponentManager
{

    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentFragment()
    {
        super();
    }

    @Override
    public final Object getComponent()
    {
        // Double-checked locking. componentManager is volatile so another thread sees a fully
        // built manager, and only one is ever created.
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
        return componentManager.getComponent();
    }

    @Override
    public final Context getContext()
    {
        // Before attach, returns null unless hasParentContext was set when the wrapper was made.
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
        return ViewModelFactories
                .createFragmentFactory(
                        this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads can run. The flag limits this block to one pass. The casts throw
        // ClassCastException if the component or this fragment is another type.
        if (!injected)
        {
            injected = true;
            FragmentInjector injector = ((FragmentInjector) getComponent());
            DocumentPreviewFragment fragment = (DocumentPreviewFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle
            savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping the fragment, not the bare inflater context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void initContext()
    {
        // The first wrapper is kept for the fragment's life. hasParentContext is fixed at the same
        // moment.
        if (componentContext == null)
        {
            Context parentContext = super.getContext();
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            this.hasParentContext = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // The first attach passes because no wrapper exists yet. A later attach to a different
        // activity fails here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager
                        .findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        // Runs after the check so the check sees the earlier wrapper, not a new one.
        initContext();
        if (!injected)
        {
            injected = true;
            FragmentInjector injector = (FragmentInjector) getComponent();
            DocumentPreviewFragment fragment = (DocumentPreviewFragment) this;
        }
    }

}
