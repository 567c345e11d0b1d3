/*
 * Base class that ties RouteSelectionFragment to Hilt. It lazily builds one
 * FragmentComponentManager and wraps both the host context and the layout inflater in wrappers
 * bound to this fragment. It injects the fragment on attach, once per instance. Both onAttach
 * overloads call initContextWrapper and getComponent, and the injected flag keeps them from
 * injecting twice. The instance must be a RouteSelectionFragment, because injection casts this to
 * it.
 */
package app.routeselect;

import android.app.Activity;
import android.content.Context;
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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import ui.base2.ViewModelFragment;

public abstract class HiltBaseFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB>
    implements ComponentManager
{
    public final Object componentLock = new Object();
    /**
     * Volatile, so the unlocked null check in getComponent sees a manager that another thread has
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from FragmentContextFix when the wrapper is made; when true, getContext keeps
     * returning the wrapper after super.getContext() has gone null.
     */
    public boolean hasHiltContext;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean injected = false;

    /**
     * Double-checked locking on componentLock creates the manager at most once, and later calls
     * skip the lock.
     */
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
     * Returns null only while detached with the FragmentContextFix flag off; otherwise it returns
     * the wrapper, creating it first if needed.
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

    /**
     * The injected flag keeps injection to one run even if both onAttach overloads run for the
     * same attach.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) getComponent()).inject((RouteSelectionFragment) this);
        }
    }

    /**
     * Views inflated through the cloned inflater get a wrapper bound to this fragment instead of
     * the bare host context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * The wrapper is built only once and later attaches keep it, which is why onAttach(Activity)
     * checks that it belongs to the same activity.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = (Context) super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = (ViewComponentManager.FragmentContextWrapper) this.componentContext;
        // A fragment re-attached to a new activity would still hold the old wrapper, so that
        // mismatch fails this state check.
        Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector componentManager = (FragmentInjector) getComponent();
            componentManager.inject((RouteSelectionFragment) this);
        }
    }
}
