/*
 * Supplies the Hilt plumbing for the policies fragment. getOverlayManager does not fetch anything:
 * it builds a component-aware wrapper around the base context once. Each onAttach overload builds
 * that wrapper and then requests the lazily created component at most once. getContext, the layout
 * inflater and the default ViewModel factory all expose the Hilt-aware versions, and the concrete
 * subclass must be PoliciesFragment.
 */
package ui.help.policies;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.base.BaseBindingFragment;
import ui.base.BaseViewModel2;

public abstract class HiltBaseFragment<T extends BaseViewModel2, B extends ViewDataBinding> extends BaseBindingFragment<T, B> implements app.inject.ComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean componentContextReady;
    public boolean injected = false;

    /**
     * Returns nothing; it fills componentContext on the first call only, and reads
     * componentContextReady from the same base context.
     */
    public final void getOverlayManager() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextReady = app.flags.FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // On re-attach, checkState throws if the existing wrapper belongs to a different activity;
        // a null wrapper means first attach and passes.
        if (fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        getOverlayManager();
        // The injected flag keeps the component request to one per instance, although both
        // onAttach overloads reach this block.
        if (!this.injected) {
            this.injected = true;
            Object component = getComponent();
            PoliciesFragment fragment = (PoliciesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object getComponent() {
        // The volatile field allows the unlocked fast path; the check repeated under componentLock
        // stops a second manager from being created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless componentContextReady was already set by an earlier
        // wrapper build.
        if (super.getContext() != null || this.componentContextReady) {
            getOverlayManager();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        getOverlayManager();
        if (!this.injected) {
            this.injected = true;
            Object component = getComponent();
            PoliciesFragment fragment = (PoliciesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the component-aware wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
