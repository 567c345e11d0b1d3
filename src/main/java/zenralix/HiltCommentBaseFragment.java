/*
 * Lazily creates one FragmentComponentManager and injects the fragment through CommentInjector
 * once per instance. It hands out a fragment-bound ContextWrapper both from getContext and through
 * the cloned layout inflater. Both onAttach overloads build the wrapper and inject, and the
 * injected flag stops a second run. onAttach(Activity) also checks that a wrapper from an earlier
 * attach belongs to the same activity.
 */
package zenralix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;
import app.inject.ComponentManager;
import app.viewmodel.ViewModelFactories;
import app.viewmodel2.BaseViewModel2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import ui.base2.ViewModelFragment;

/**
 * Base for ZenraLixFragment only: onAttach casts this to it. It builds the Hilt component lazily
 * and wraps the fragment context.
 */
public abstract class HiltCommentBaseFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB>
    implements ComponentManager
{
    public final Object componentLock = new Object();
    /**
     * Volatile for the double-checked locking in getComponent, so a manager built under
     * componentLock is seen fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * True when FragmentContextFix is enabled for the context seen at wrapper creation; getContext
     * then keeps returning the wrapper after detach.
     */
    public boolean hasHiltContext;
    public ContextWrapper componentContext;
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Null only while detached with the FragmentContextFix flag off.
     */
    @Override
    public final Context getContext() {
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
        if (!injected) {
            injected = true;
            ((CommentInjector) getComponent()).inject((ZenraLixFragment) this);
        }
    }

    /**
     * Views inflated through the returned inflater get a context wrapper bound to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Runs once per instance; later attaches keep the first wrapper.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = (Context) super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails the state check when the kept wrapper belongs to a different activity, as when a
        // retained fragment is re-attached.
        Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            CommentInjector componentManager = (CommentInjector) getComponent();
            componentManager.inject((ZenraLixFragment) this);
        }
    }
}
