/*
 * Generic view-model fragment base that creates its dependency component on first request and
 * serves a component-aware context wrapper from getContext and from layout inflation. Attaching
 * builds the wrapper and reads the context-fix flag a single time. The first attach marks the
 * fragment injected, and that happens once however many times either onAttach overload is called.
 */
package app.verifyprofile.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base2.ViewModelFragment;

import dagger.hilt.internal.Preconditions;

import com.lorvonix.ui.account.verifyprofile.verifyfailed.VerificationStepsFragment;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.inject.ComponentManager;

import app.viewmodel.ViewModelFactories;

import app.viewmodel2.BaseViewModel2;

public abstract class HiltFragmentBase<VM extends BaseViewModel2, VB extends ViewDataBinding>
        extends ViewModelFragment<VM, VB>
        implements ComponentManager {
    /**
     * Volatile, paired with componentLock, so the double-checked creation below builds one manager
     * even if several threads ask at once.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInjected;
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

    @Override
    public final Context getContext() {
        // Null is returned only while the base context is absent and the flag was not set. Before
        // the first attach the flag is still false, so the result is null. After an attach with
        // the flag bound true, the wrapper is returned even after the base context is lost.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before the injection check, so getContext already returns it inside
        // the block.
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Injection point: the component must be this fragment's injector.
            Object injector = getComponent();
            // Throws ClassCastException unless the concrete subclass is VerificationStepsFragment.
            VerificationStepsFragment fragment = (VerificationStepsFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A null wrapper means this is the first attach. Otherwise, the activity found from the
        // existing wrapper must be the one passed now, or the check throws.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injected) {
            injected = true;
            // Injection point: the component must be this fragment's injector.
            Object injector = getComponent();
            VerificationStepsFragment fragment = (VerificationStepsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper around the inflater rather than around the fragment's own
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Guarded so the first wrapper and flag value stay fixed for the fragment's lifetime.
        if (contextWrapper == null) {
            final Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // With no bound value the flag reads true, which lets getContext keep returning the
            // wrapper once it exists.
            contextInjected = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }
}
