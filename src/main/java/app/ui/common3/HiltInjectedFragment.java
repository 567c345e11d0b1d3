/*
 * Supplies the Hilt plumbing for a fragment that has a view model and data binding. It lazily
 * builds one FragmentComponentManager and wraps the host context in a FragmentContextWrapper. Both
 * getContext callers and the layout inflater then get that wrapper instead of the raw context. On
 * attach, either overload makes sure the wrapper exists before running the one-time injection step
 * against the generated component. Default view model creation goes through
 * ViewModelFactories.createFragmentFactory, which wraps the superclass factory.
 */
package app.ui.common3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;
import app.viewmodel.ViewModelFactories;
import app.viewmodel2.BaseViewModel2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.base2.ViewModelFragment;

public abstract class HiltInjectedFragment<VM extends BaseViewModel2, VB extends androidx.databinding.ViewDataBinding> extends ViewModelFragment<VM, VB> implements GeneratedComponentManager {
    /**
     * Created lazily by ensureContextWrapper and then kept for the fragment's lifetime; getContext
     * returns it in place of the host context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set by whichever onAttach overload runs first, so the injection step happens once per
     * instance even if both overloads run or the fragment attaches again.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Captured when the wrapper is created; if true, getContext keeps returning the wrapper even
     * when super.getContext() is null.
     */
    public boolean contextWrapperChecked;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and the lock keep it to at most one FragmentComponentManager per
        // fragment, even under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while no host context exists and the flag is false, for example before
        // the first attach, when no wrapper is built yet.
        if (super.getContext() != null || this.contextWrapperChecked) {
            ensureContextWrapper();
            return this.componentContextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Fetching the component builds the manager on first use. The cast below requires this
        // instance to be a ResetPasswordActivationFragment, and getClass only acts as a null check
        // on the component.
        Object session = generatedComponent();
        ResetPasswordActivationFragment fragment = (ResetPasswordActivationFragment) this;
        session.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the inflater's settings but swaps its context for a Hilt wrapper built
        // from that inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Runs at most once per instance; later calls, including those from getContext, change
        // nothing.
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperChecked = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // If a wrapper already exists from an earlier attach, the activity now attaching must be
        // the one it wraps; a retained fragment re-attached to a new activity fails here.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        Object session = generatedComponent();
        ResetPasswordActivationFragment fragment = (ResetPasswordActivationFragment) this;
        session.getClass();
    }
}
